/*
 * Binds a loaded article into a WidgetInternalNativeView. It styles the header views, formats the
 * publication date with Italian month names, wires the share button and inflates one
 * widget_article row per paragraph. Branch 0 serves as an error consumer and does nothing; any
 * other branch expects a list whose first WidgetInfo is the article. Paragraphs with a guid load
 * their feed entry asynchronously and are bound later by FeedLoader; the others are bound at once
 * through bindFeedItem.
 */
package it.mediaset.lab.widget.kit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import it.obvara.tgcom.R;
import it.mediaset.lab.widget.kit.internal.WidgetInfo;
import it.mediaset.lab.widget.kit.internal.WidgetStyle;
import it.mediaset.lab.widget.kit.internal.model.Paragraphs;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Consumer that binds the loaded article content into the view
 */
public final class ArticleBinder implements Consumer {

    public final WidgetInternalNativeView view;

    /**
     * 0 makes accept a no-op for load errors; any other value binds content.
     */
    public final int branch;

    public ArticleBinder(WidgetInternalNativeView view, int branch) {
        this.branch = branch;
        this.view = view;
    }

    @Override
    public void accept(Object o) {
        switch (branch) {
            case 0:
                // loading errors are ignored
                break;
            default:
                List<WidgetInfo> itemWidgets = (List<WidgetInfo>) o;
                // Only the first element is bound; an empty list throws IndexOutOfBoundsException
                // here.
                WidgetInfo data = itemWidgets.get(0);

                Context context = view.context;

                TextView nameArticle = view.findViewById(R.id.title_article);
                TextView subtitleArticle = view.findViewById(R.id.subTitle_article);
                TextView stationName = view.findViewById(R.id.stationName);
                TextView date = view.findViewById(R.id.date);
                View lineDivider = view.findViewById(R.id.lineDivider);

                // Looked up as a plain View but cast to TextView wherever text or icons are set,
                // so the layout must provide a TextView under this id.
                final View shareView = view.findViewById(R.id.shareText);

                WidgetStyle style = view.style;

                // The share icon is tinted only when the style defines a highlight colour;
                // SRC_ATOP keeps the icon's shape and replaces its colour. The colour string
                // passes through normalizeColor before parseColor.
                if (style != null && !TextUtils.isEmpty(style.getMainHighlightColour())) {

                    final int color = Color.parseColor(WidgetKitUtils.normalizeColor(style.getMainHighlightColour()));
                    final PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.condividi);

                    if (drawable != null) {
                        drawable.setColorFilter(color, mode);
                        ((TextView) shareView).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                }

                // The label falls back in order: launch eyelet, then station name, then brand
                // name. It stays empty when all three are empty.
                String stationLabel = "";
                if (!TextUtils.isEmpty(data.launch_eyelet()))
                    stationLabel = data.launch_eyelet();
                else if (!TextUtils.isEmpty(data.stationName()))
                    stationLabel = data.stationName();
                else if (!TextUtils.isEmpty(data.brandName()))
                    stationLabel = data.brandName();

                // The date and station views are filled only when dateTime is non-empty; otherwise
                // both keep their layout defaults, even if a station label exists.
                if (!TextUtils.isEmpty(data.dateTime())) {
                    String dateArticle = data.dateTime();
                    String formattedDate = "";
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyy-MM-dd", Locale.ITALY);
                    Date parsedDate = null;
                    try {
                        // A parse failure is logged and leaves parsedDate null, so formattedDate
                        // stays empty and the date view is left unchanged.
                        parsedDate = simpleDateFormat.parse(dateArticle);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (parsedDate != null) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(parsedDate);
                        // Calendar.MONTH is zero-based, matching the index into getMonths(). For
                        // example, index 2 picks the Italian name for March, and the text reads
                        // day, month name and year separated by spaces.
                        int month = calendar.get(Calendar.MONTH);
                        DateFormatSymbols dfs = new DateFormatSymbols(Locale.ITALY);
                        String[] months = dfs.getMonths();
                        String monthName = months[month];
                        final int day = calendar.get(Calendar.DATE);
                        final long year = calendar.get(Calendar.YEAR);
                        formattedDate = day + " " + monthName + " " + year;
                    }

                    if (!TextUtils.isEmpty(formattedDate)) {
                        date.setText(formattedDate);
                        if (view.mediumFont != null)
                            date.setTypeface(view.mediumFont);
                        date.setTextColor(view.mainFontColor);
                    }

                    // With no label, the station view and its divider line are hidden together so
                    // no stray separator is left.
                    if (!TextUtils.isEmpty(stationLabel)) {
                        stationName.setText(stationLabel);
                        if (view.boldFont != null)
                            stationName.setTypeface(view.boldFont);
                        stationName.setTextColor(view.mainFontColor);
                    } else {
                        stationName.setVisibility(View.GONE);
                        lineDivider.setVisibility(View.GONE);
                    }
                }


                nameArticle.setText(data.title());
                nameArticle.setTextColor(view.mainFontColor);
                if (view.boldFont != null)
                    nameArticle.setTypeface(view.boldFont);

                subtitleArticle.setText(data.subTitle());
                subtitleArticle.setTextColor(view.mainFontColor);
                if (view.mediumFont != null)
                    subtitleArticle.setTypeface(view.mediumFont);

                ((TextView) shareView).setText(context.getString(R.string.share_article));
                if (view.mediumFont != null)
                    ((TextView) shareView).setTypeface(view.mediumFont);
                if (style != null && !TextUtils.isEmpty(style.getMainHighlightColour()))
                    ((TextView) shareView).setTextColor(Color.parseColor(WidgetKitUtils.normalizeColor(style.getMainHighlightColour())));

                // Branch 1 of ShareClickListener sends a share event for this article on click.
                shareView.setOnClickListener(new ShareClickListener(view, data, 1));

                LayoutInflater inflater = LayoutInflater.from(context);

                // Each paragraph gets its own inflated row, added to the view before its content
                // is known.
                for (Paragraphs paragraph : data.paragraphs()) {
                    // Passing the parent with attachToRoot false lets the inflater apply the
                    // parent's layout params, while the row is added explicitly on the next line.
                    final View viewArticle = inflater.inflate(R.layout.widget_article, view, false);
                    view.addView(viewArticle);
                    final TextView textView = viewArticle.findViewById(R.id.article_text);
                    textView.setTextColor(view.mainFontColor);
                    // paragraphAmpText is rendered as HTML; the text view stays empty when it is
                    // null.
                    if (paragraph.paragraphAmpText != null)
                        textView.setText(Html.fromHtml(paragraph.paragraphAmpText));

                    if (view.mediumFont != null)
                        textView.setTypeface(view.mediumFont);

                    // A paragraph with no guid, no text and no image would show nothing, so its
                    // row is removed again right after being added.
                    if (TextUtils.isEmpty(paragraph.guid) && TextUtils.isEmpty(paragraph.paragraphAmpText) && paragraph.paragraphImage == null) {
                        view.removeView(viewArticle);
                    } else {

                        if (!TextUtils.isEmpty(paragraph.guid)) {
                            // The result is observed on the main thread because FeedLoader touches
                            // views. Success binds the row with the loaded feed data and failure
                            // binds it with null, so the row is filled either way.
                            view.feedEntryClient.getFeedByGuid(paragraph.guid)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new FeedLoader(view, viewArticle, paragraph, data, 0), new FeedLoader(view, viewArticle, paragraph, data, 1));
                        } else {
                            view.bindFeedItem(viewArticle, paragraph, null, data);
                        }
                    }
                }
                break;
        }
    }
}
