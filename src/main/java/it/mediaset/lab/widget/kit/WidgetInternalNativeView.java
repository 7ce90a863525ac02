/*
 * Builds a vertical LinearLayout widget from WidgetData in one of two modes chosen by widgetType.
 * "newsWidget" gets an optional title row and a horizontal RecyclerView, which becomes a grid when
 * fullscreen. "articleWidget" gets an inflated header. Colours and fonts come from the optional
 * WidgetStyle. Content is fetched through FeedEntryClient, observed on the main thread, and handed
 * to ListUpdater or ArticleBinder, each holding this view. bindFeedItem fills one cell either as a
 * video feed item or from paragraph images, buildTrackingParams builds a key/value map for a
 * widget, and onMeasure caps the width at maxWidth dp and centres the view.
 */
package it.mediaset.lab.widget.kit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.widget.kit.internal.FeedEntryClient;
import it.mediaset.lab.widget.kit.internal.GridSpacingItemDecoration;
import it.mediaset.lab.widget.kit.internal.ItemDecoration;
import it.mediaset.lab.widget.kit.internal.WidgetInfo;
import it.mediaset.lab.widget.kit.internal.WidgetStyle;
import it.mediaset.lab.widget.kit.internal.model.Paragraphs;
import it.mediaset.lab.widget.kit.internal.model.WidgetFeedData;

import java.util.HashMap;
import java.util.UUID;

/**
 * Fields are public; the adapter, click listeners and binders are each handed this view itself.
 */
class WidgetInternalNativeView extends LinearLayout implements WidgetImplView {

    /**
     * Item limit passed to ListUpdater when the context holds no Integer under "maxItems".
     */
    public static final int DEFAULT_COUNT = 0;
    public final WidgetStyle style;
    public final Context context;
    public final String widgetType;
    /**
     * Both colours stay 0, which is fully transparent, when the style is absent or gives an empty
     * colour string.
     */
    public int mainFontColor;
    public int highlightColor;
    /**
     * Fonts stay null when the style lacks them; every setTypeface call below is skipped for null.
     */
    public Typeface boldFont;
    public Typeface regularFont;
    public Typeface mediumFont;
    /**
     * Width cap in dp read from the entry; onMeasure treats 0 or less as no cap.
     */
    public Double maxWidth = 0.0;
    public final WidgetClickHandler feedCallbacks;
    public WidgetItemRowAdapter adapter;
    /**
     * Random per-instance identifier, sent as "uuid" by buildTrackingParams.
     */
    public final String uuid;


    public final FeedEntryClient feedEntryClient;

    /**
     * widgetData.getContext() and getEntry() are dereferenced without null checks, and widgetType
     * is compared with equalsIgnoreCase, so all three must be non-null.
     */
    public WidgetInternalNativeView(Context context, WidgetData widgetData, String widgetType, FeedEntryClient feedEntryClient, WidgetClickHandler callbacks) {
        super(context);

        this.context = context;
        this.feedEntryClient = feedEntryClient;
        this.feedCallbacks = callbacks;
        this.style = widgetData.getWidgetStyle();
        this.widgetType = widgetType;
        this.uuid = UUID.randomUUID().toString();
        setOrientation(VERTICAL);

        // A non-Integer "maxItems", such as a Double 5.0, is ignored and DEFAULT_COUNT is kept.
        int maxItems = DEFAULT_COUNT;
        if (widgetData.getContext().get("maxItems") != null && widgetData.getContext().get("maxItems") instanceof Integer) {
            maxItems = (Integer) widgetData.getContext().get("maxItems");
        }


        // The height is taken only when it is a Double, for example 180.0, which becomes an item
        // height of 180 dp below.
        Double height = 0.0;
        if (widgetData.getEntry().get("height") instanceof Double) {
            height = (Double) widgetData.getEntry().get("height");
        }

        if (widgetData.getEntry().get("maxWidth") != null && widgetData.getEntry().get("maxWidth") instanceof Double) {
            maxWidth = (Double) widgetData.getEntry().get("maxWidth");
        }

        // Missing keys yield null, which the isEmpty checks later skip; a non-String value under
        // these keys throws ClassCastException here.
        String newsFeedUrl = (String) widgetData.getEntry().get("newsFeedUrl");
        String articleUrl = (String) widgetData.getEntry().get("articleUrl");
        String  title = (String)widgetData.getEntry().get("title");

        // isOdd selects the odd or the even alternative colour for the background.
        Boolean isOdd = false;
        if (widgetData.getContext() != null && widgetData.getContext().get("isOdd") instanceof Boolean) {
            isOdd = (Boolean) widgetData.getContext().get("isOdd");
        }
        if (style != null) {
            // Colour strings pass through normalizeColor before Color.parseColor, which throws
            // IllegalArgumentException on text it cannot parse.
            if (!TextUtils.isEmpty(style.getMainFontColour())) {
                mainFontColor = Color.parseColor(WidgetKitUtils.normalizeColor(style.getMainFontColour()));
            }
            if (!TextUtils.isEmpty(style.getMainHighlightColour())) {
                highlightColor = Color.parseColor(WidgetKitUtils.normalizeColor(style.getMainHighlightColour()));
            }

            if (style.getBoldFont() != null) {
                boldFont = style.getBoldFont();
            }

            if (style.getMediumFont() != null) {
                mediumFont = style.getMediumFont();
            }

            if (style.getRegularFont() != null) {
                regularFont = style.getRegularFont();
            }
        }

        // The type match ignores case; any other type leaves an empty vertical layout with nothing
        // fetched.
        if (widgetType.equalsIgnoreCase("newsWidget")) {
            int itemHeight = height.intValue();
            // The value is cast and unboxed only when the key exists; a null or non-Boolean value
            // stored under it would throw.
            boolean fullscreen = widgetData.getContext().containsKey("isFullscreen") && (boolean) widgetData.getContext().get("isFullscreen");
            // The fixed height converts itemHeight from dp to px; fullscreen fills the parent
            // instead.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (fullscreen) ? LayoutParams.MATCH_PARENT : WidgetKitUtils.dpToPx(context, itemHeight)));
            // Clipping is disabled so children can draw into the 12 dp side and 24 dp vertical
            // padding.
            setPadding(WidgetKitUtils.dpToPx(context, 12f), WidgetKitUtils.dpToPx(context, 24f), WidgetKitUtils.dpToPx(context, 12f), WidgetKitUtils.dpToPx(context, 24f));
            setClipToPadding(false);
            setClipChildren(false);


            if (style != null) {
                // The background is set only with a style present, and parseColor throws if the
                // chosen alternative colour is missing or unparseable.
                setBackgroundColor(Color.parseColor(WidgetKitUtils.normalizeColor((isOdd) ? style.getOddAlternativeColour() : style.getEvenAlternativeColour())));
            }

            // A fullscreen widget has no title row; only the RecyclerView is added.
            if (!fullscreen) {
                LinearLayout titleLayout = new LinearLayout(context);
                titleLayout.setOrientation(HORIZONTAL);
                LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleLayout.setLayoutParams(titleParams);


                TextView textView = new TextView(context);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);

                textView.setText(title);
                if (regularFont != null) {
                    textView.setTypeface(regularFont);
                }

                textView.setPadding(0, 0, 0, WidgetKitUtils.dpToPx(context, 16f));
                textView.setTextColor(mainFontColor);
                // Title size is 24 sp on tablets and 20 sp otherwise.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (isTablet()) ? 24f : 20f);

                titleLayout.addView(textView);

                // The arrow and the click handling are added only when "landingUrl" holds a
                // String.
                if (widgetData.getEntry().containsKey("landingUrl") && (widgetData.getEntry().get("landingUrl") instanceof String)) {
                    final String landingUrl = (String) widgetData.getEntry().get("landingUrl");

                    ImageView arrow = new ImageView(context);
                    MarginLayoutParams arrowParams = new MarginLayoutParams(WidgetKitUtils.dpToPx(context, 24f), WidgetKitUtils.dpToPx(context, 24f));
                    arrowParams.setMarginStart(WidgetKitUtils.dpToPx(context, 8f));
                    arrow.setLayoutParams(arrowParams);
                    arrow.setScaleType(ImageView.ScaleType.CENTER);
                    arrow.setImageResource(R.drawable.vector_arrow);
                    // The arrow is tinted with highlightColor, which is 0 and so invisible when
                    // the style gives no highlight.
                    arrow.setColorFilter(highlightColor);

                    titleLayout.addView(arrow);
                    titleLayout.setClickable(true);
                    titleLayout.setFocusable(true);
                    // The whole title row, text and arrow together, is the tap target.
                    titleLayout.setOnClickListener(new ShareClickListener(this, landingUrl, 0));

                }
                addView(titleLayout);
            }

            // Stays 0 when there is no style or no prime-time tile background.
            int primeTimeBackgroundColor = 0;

            if (style != null && !TextUtils.isEmpty(style.getPrimeTimeTileBackground())) {
                primeTimeBackgroundColor = Color.parseColor(WidgetKitUtils.normalizeColor(style.getPrimeTimeTileBackground()));
            }
            RecyclerView.LayoutManager layoutManager;
            RecyclerView.ItemDecoration itemDecoration;
            // reqDimension is set only in fullscreen and stays null for the horizontal list.
            Point reqDimension = null;
            if (fullscreen) {
                // Tablets use 3 spans with a 4:3 height ratio; phones use 2 spans with 1.6.
                int cols = (isTablet()) ? 3 : 2;
                float ratio = (isTablet()) ? (float) 4 / 3 : 1.6f;

                layoutManager = new GridLayoutManager(context, cols, GridLayoutManager.HORIZONTAL, false);
                // The cell width leaves cols + 1 gutters of 16 dp. For example, 1080 px at density
                // 3 (16 dp = 48 px) with 2 cols gives (1080 - 3 * 48) / 2 = 468 px, then an
                // itemHeight of 468 * 1.6 = 748 px after truncation, replacing the entry height.
                int w = (context.getResources().getDisplayMetrics().widthPixels - (cols + 1) * WidgetKitUtils.dpToPx(context, 16f)) / cols;
                itemHeight = (int) (w * ratio);
                reqDimension = new Point(w, itemHeight);

                // The decoration gets the span count, 16 dp spacing, 24 dp, and false.
                itemDecoration = new GridSpacingItemDecoration(cols, WidgetKitUtils.dpToPx(context, 16f), WidgetKitUtils.dpToPx(context, 24f), false);

            } else {
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                // The plain horizontal list only spaces items 16 dp apart.
                itemDecoration = new ItemDecoration(WidgetKitUtils.dpToPx(context, 16f));
            }

            // The adapter gets the computed itemHeight, this view and reqDimension, which is null
            // outside fullscreen.
            this.adapter = new WidgetItemRowAdapter(context, callbacks, mainFontColor, primeTimeBackgroundColor, itemHeight, mediumFont, boldFont, regularFont, this, reqDimension);

            RecyclerView recyclerView = new RecyclerView(context, null);
            LayoutParams rvParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            recyclerView.setLayoutParams(rvParams);
            recyclerView.setLayoutManager(layoutManager);
            // Nested scrolling is off and the size is fixed, so adapter changes do not resize the
            // RecyclerView.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(itemDecoration);

            addView(recyclerView);


            // Nothing is fetched when newsFeedUrl is null or empty. ListUpdater, given maxItems,
            // takes the result and ArticleBinder with 0 takes the error.
            if (!TextUtils.isEmpty(newsFeedUrl)) {
                feedEntryClient.getWidgetNewsEntry(newsFeedUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ListUpdater(this, maxItems),
                                new ArticleBinder(this, 0));
            }
        } else if (widgetType.equalsIgnoreCase("articleWidget")) {

            // Article mode fills the parent, unlike the sized news mode.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


            if (style != null) {
                setBackgroundColor(Color.parseColor(WidgetKitUtils.normalizeColor((isOdd) ? style.getOddAlternativeColour() : style.getEvenAlternativeColour())));
            }

            setPadding(0, WidgetKitUtils.dpToPx(context, 2f), 0, WidgetKitUtils.dpToPx(context, 26f));

            // The header is inflated against this view for its layout params but not attached,
            // then added explicitly.
            addView(LayoutInflater.from(context).inflate(R.layout.widget_article_header, this, false));


            if (!TextUtils.isEmpty(articleUrl)) {
                // The same binder class handles both outcomes: 1 for the loaded article and 0 for
                // an error.
                feedEntryClient.getWidgetArticleEntry(articleUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ArticleBinder(this, 1),
                                new ArticleBinder(this, 0));
            }
        }
    }

    /**
     * A device counts as a tablet when its smallest screen width is at least 600 dp.
     */
    public final boolean isTablet() {
        return (context.getResources().getConfiguration().smallestScreenWidthDp >= 600);
    }


    /**
     * A non-null feed binds the cell as a video item; otherwise paragraphs must be non-null and
     * supply the image. Each branch sets the alpha and the visibility of the play button and title
     * both ways, so a cell bound earlier in the other mode is reset.
     */
    public final void bindFeedItem(View cell, Paragraphs paragraphs, WidgetFeedData feed, WidgetInfo widgetInfo) {

        ImageView imageView = cell.findViewById(R.id.article_image);
        ImageView bigPlayImageView = cell.findViewById(R.id.big_play);
        TextView titleTextView = cell.findViewById(R.id.title_feed);
        String url = "";
        if (feed != null) {
            // The image is dimmed to 75% behind the play button, and restored to full opacity in
            // the paragraph branch.
            imageView.setAlpha(.75f);
            if (bigPlayImageView.getVisibility() != View.VISIBLE) {
                bigPlayImageView.setVisibility(View.VISIBLE);
            }

            if (titleTextView.getVisibility() != View.VISIBLE) {
                titleTextView.setVisibility(View.VISIBLE);
            }

            titleTextView.setText(feed.title);
            titleTextView.setTextColor(mainFontColor);
            if (mediumFont != null) {
                titleTextView.setTypeface(mediumFont);
            }

            // Each link of the thumbnail chain is null-checked; if any is missing, url stays empty
            // and the image is hidden below.
            if (feed.thumbnails != null
                    && feed.thumbnails.widgetImagePosterData != null
                    && !TextUtils.isEmpty(feed.thumbnails.widgetImagePosterData.url)) {
                url = feed.thumbnails.widgetImagePosterData.url;
            }

            // Tapping play hands this view, the feed and widgetInfo to VideoClickListener.
            bigPlayImageView.setOnClickListener(new VideoClickListener(this, feed, widgetInfo));
        } else {
            imageView.setAlpha(1.0f);
            if (bigPlayImageView.getVisibility() == View.VISIBLE) {
                bigPlayImageView.setVisibility(View.GONE);
            }

            if (titleTextView.getVisibility() == View.VISIBLE) {
                titleTextView.setVisibility(View.GONE);
            }

            // get(0) is reached only after each list is checked to be non-empty.
            if (paragraphs.paragraphImage != null && paragraphs.paragraphImage.imageFormat != null && !paragraphs.paragraphImage.imageFormat.isEmpty()
                    && paragraphs.paragraphImage.imageFormat.get(0) != null && paragraphs.paragraphImage.imageFormat.get(0).ti != null && !paragraphs.paragraphImage.imageFormat.get(0).ti.isEmpty() && paragraphs.paragraphImage.imageFormat.get(0).ti.get(0) != null) {
                url = paragraphs.paragraphImage.imageFormat.get(0).ti.get(0).url;
            }
        }

        // With no URL, or a context that SdkUtils.isValidContext rejects, the image is hidden. It
        // is made visible again when a later bind has a URL.
        if (!TextUtils.isEmpty(url) && SdkUtils.isValidContext(context)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    /**
     * widget must be non-null and feed may be null. Keys are added only for non-empty values, so
     * the map can be empty apart from "uuid". For "url", a feed's videoPageUrl wins over
     * widget.urlWeb(); with a null feed and urlWeb "x", url is "x".
     */
    public final HashMap buildTrackingParams(WidgetInfo widget, WidgetFeedData feed) {
        HashMap params = new HashMap();
        String uuid = this.uuid;
        if (!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        if (!TextUtils.isEmpty(widget.title())) {
            params.put("title", widget.title());
        }
        if (!TextUtils.isEmpty(widget.id())) {
            params.put("id", widget.id());
        }
        if (!TextUtils.isEmpty(widget.subTitle())) {
            params.put("subtitle", widget.subTitle());
        }
        if (feed != null && !TextUtils.isEmpty(feed.videoPageUrl)) {
            params.put("url", feed.videoPageUrl);
        } else if (!TextUtils.isEmpty(widget.urlWeb())) {
            params.put("url", widget.urlWeb());
        }

        // Brand takes the first non-empty of launch_eyelet, stationName and brandName, and is
        // omitted if all are empty.
        String brand = "";
        if (!TextUtils.isEmpty(widget.launch_eyelet())) {
            brand = widget.launch_eyelet();
        } else if (!TextUtils.isEmpty(widget.stationName())) {
            brand = widget.stationName();
        } else if (!TextUtils.isEmpty(widget.brandName())) {
            brand = widget.brandName();
        }
        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }

        return params;
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This local float shadows the Double field of the same name.
        float maxWidth = this.maxWidth.floatValue();
        int maxWidthInPx = WidgetKitUtils.dpToPx(context, maxWidth);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        if (maxWidthInPx > 0 &&
                measuredWidth >= maxWidthInPx) {
            if (getLayoutParams() instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) getLayoutParams();
                params.width = maxWidthInPx;
                params.gravity = Gravity.CENTER_HORIZONTAL;
            } else if (getLayoutParams() instanceof FrameLayout.LayoutParams){
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                params.width = maxWidthInPx;
                params.gravity = Gravity.CENTER_HORIZONTAL;
            }
        } else {
            // With no cap, or a measured width under the cap, the width reverts to MATCH_PARENT;
            // layout params must already be set here.
            getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
