/*
 * Binds a list of WidgetInfo items into carousel cards inflated from widget_carousel, styled with
 * the colors and typefaces given to the constructor. Each bind picks a header from eyelet,
 * station, brand or a formatted date, shows an optional label and type icon, and loads the
 * horizontal image with Glide. A click on a card builds a navigate event with the item's title,
 * id, subtitle, brand, type-dependent url and the native view's uuid, and hands it to the click
 * handler. The items list is assigned from outside; until then the adapter reports no items.
 */
package it.mediaset.lab.widget.kit;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.widget.kit.internal.WidgetInfo;
import it.mediaset.lab.widget.kit.internal.WidgetInternalEvent;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

class WidgetItemRowAdapter extends RecyclerView.Adapter<WidgetItemRowAdapter.ViewHolder>
{
    /**
     * Taken from the constructor's second color argument, while textColor comes from the first.
     */
    public final int backgroundColor;
    public final int textColor;
    /**
     * Card width base in dp; each holder scales it by 100/150 for the container card.
     */
    public final int itemWidthBase;
    public final Point imageSize;
    public final Typeface bodyTypeface;
    public final Typeface titleTypeface;
    public final Typeface textTypeface;
    public final WidgetInternalNativeView nativeView;
    /**
     * Assigned directly by the owner; getItemCount treats null as empty.
     */
    public List items;
    public final WidgetClickHandler itemClickListener;
    public final LayoutInflater inflater;

    public WidgetItemRowAdapter(final Context context, final WidgetClickHandler clickHandler, final int color, final int color1, final int width, final Typeface bodyTypeface, final Typeface titleTypeface, final Typeface typeface, final WidgetInternalNativeView view, final Point point)
    {
        this.inflater = LayoutInflater.from(context);
        this.backgroundColor = color1;
        this.textColor = color;
        this.itemWidthBase = width;
        this.bodyTypeface = bodyTypeface;
        this.titleTypeface = titleTypeface;
        this.textTypeface = typeface;
        this.nativeView = view;
        this.imageSize = point;
        this.itemClickListener = clickHandler;
    }

    public final int getItemCount()
    {
        return (items != null) ? items.size() : 0;
    }

    public final void onBindViewHolder(ViewHolder holder, final int position)
    {
        View itemView = holder.itemView;
        ImageView newsTypeView = holder.newsTypeView;
        TextView launchLabelView = holder.launchLabelView;
        TextView launchTitleView = holder.launchTitleView;
        TextView launchTextView = holder.launchTextView;
        TextView titleView = holder.titleView;
        TextView[] views = new TextView[]{titleView};

        // All-caps and the title font are reapplied on every bind because holders are recycled and
        // the date branch below turns all-caps off.
        for (TextView textView : views)
        {
            if (titleTypeface != null)
                textView.setTypeface(titleTypeface);

            textView.setAllCaps(true);
        }
        String title;

        // Header fallback order: eyelet, then station name, then brand name, then the formatted
        // date, else empty.
        if (!TextUtils.isEmpty(((WidgetInfo) items.get(position)).launch_eyelet()))
        {
            title = ((WidgetInfo) items.get(position)).launch_eyelet();
        }
        else if (!TextUtils.isEmpty(((WidgetInfo) items.get(position)).stationName()))
        {
            title = ((WidgetInfo) items.get(position)).stationName();
        }
        else if (!TextUtils.isEmpty(((WidgetInfo) items.get(position)).brandName()))
        {
            title = ((WidgetInfo) items.get(position)).brandName();
        }
        else if (!TextUtils.isEmpty(((WidgetInfo) items.get(position)).dateTime()))
        {

            // The date string is parsed with the Italian locale and shown as day, Italian month
            // name and year, with all-caps off so the month name keeps its own case; a parse
            // failure prints the trace and leaves the header empty.
            String d = ((WidgetInfo) items.get(position)).dateTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyy-MM-dd", Locale.ITALY);
            Date startDate = null;
            try {
                startDate = simpleDateFormat.parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(startDate != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);
                int month = cal.get(Calendar.MONTH);
                // Calendar.MONTH is zero-based, matching the index into getMonths().
                String monthName = new DateFormatSymbols(Locale.ITALY).getMonths()[month];
                int year = cal.get(Calendar.YEAR);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                title = day+" "+monthName+" "+year;
                titleView.setAllCaps(false);

            }else{
                title = "";
            }
        }else{
            title = "";
        }
        String text = ((WidgetInfo) items.get(position)).launchText();
        String launchTitle = ((WidgetInfo) items.get(position)).launchTitle();
        String cmsType = ((WidgetInfo) items.get(position)).dataMetaInfoName();
        String inline = ((WidgetInfo) items.get(position)).launchHorizontalImage();

        titleView.setText(title);
        launchTextView.setText(text);
        titleView.setTextColor(textColor);
        launchTextView.setTextColor(textColor);
        if (textTypeface != null)
            launchTextView.setTypeface(textTypeface);
        launchTitleView.setText(launchTitle);
        launchTitleView.setTextColor(textColor);
        if (bodyTypeface != null)
            launchTitleView.setTypeface(bodyTypeface);

        // media_custom maps to the link icon and article to the article icon, ignoring case; other
        // or empty types set no icon.
        if(!TextUtils.isEmpty(cmsType)){
            if(cmsType.equalsIgnoreCase("media_custom")){
                newsTypeView.setBackgroundResource(R.drawable.icon_link);
            }else if(cmsType.equalsIgnoreCase("article")){
                newsTypeView.setBackgroundResource(R.drawable.icon_article);
            }
        }



        // Visibility is set in both branches because a recycled holder may still show the previous
        // item's label.
        if(!TextUtils.isEmpty(((WidgetInfo) items.get(position)).launchLabel())){

            launchLabelView.setVisibility(View.VISIBLE);
            launchLabelView.setText(((WidgetInfo) items.get(position)).launchLabel());
        }else{
            launchLabelView.setVisibility(View.GONE);
        }

        Context context = itemView.getContext();

        if (!TextUtils.isEmpty(inline) && SdkUtils.isContextAlive(context))
        {
            String imageUrl;

            if (inline.contains(".jpg"))
                imageUrl = inline.replace(".jpg", "@2.jpg");
            else
                imageUrl = inline;


            Glide.with(context).asBitmap().load(imageUrl).into(holder.imageView);

        }
        else
        {
            // Clearing any pending Glide load and the drawable stops a recycled holder from
            // showing the previous item's image.
            if (SdkUtils.isContextAlive(context))
                Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    public final WidgetItemRowAdapter.ViewHolder onCreateViewHolder(ViewGroup group, final int viewType)
    {
        View view = inflater.inflate(R.layout.widget_carousel, group, false);
        view.setBackgroundColor(backgroundColor);

        ViewHolder viewHolder = new ViewHolder(view);

        // When imageSize is given, it sets the whole item's layout size in pixels, overriding the
        // inflated layout.
        if (imageSize != null)
        {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();

            layoutParams.width = imageSize.x;
            layoutParams.height = imageSize.y;
        }

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final ImageView imageView;
        public final TextView titleView;
        public final TextView launchTitleView;
        public final TextView launchTextView;

        public final ImageView newsTypeView;
        public final TextView launchLabelView;

        public ViewHolder(final View view)
        {
            super(view);

            this.titleView = view.findViewById(R.id.title);
            this.launchTitleView = view.findViewById(R.id.launchTitle);
            this.launchTextView = view.findViewById(R.id.launchText);
            this.imageView = view.findViewById(R.id.launchImage);
            // The container card's width is set below to itemWidthBase*100/150 dp with integer
            // division, e.g. 250 gives 166 dp before pixel conversion; its layout params are cast
            // to RecyclerView.LayoutParams, so the container must be the view the RecyclerView
            // lays out.
            CardView containerView = view.findViewById(R.id.container);
            this.launchLabelView = view.findViewById(R.id.launchLabel);
            this.newsTypeView = view.findViewById(R.id.newsType);

            ((RecyclerView.LayoutParams) containerView.getLayoutParams()).width = WidgetKitUtils.dpToPx(view.getContext(), (itemWidthBase * 100 / 150));

            // The holder handles its own clicks, and the adapter position is resolved at click
            // time rather than stored at bind.
            view.setOnClickListener(this);
        }

        public final void onClick(View view)
        {
            if (itemClickListener != null)
            {
                int position = getAdapterPosition();

                // NO_POSITION occurs when the item was removed or the adapter data is changing;
                // such clicks are dropped.
                if (position == RecyclerView.NO_POSITION)
                    return;

                WidgetInfo item = (WidgetInfo) items.get(position);

                HashMap params = new HashMap();

                if (nativeView != null)
                    params.put("uuid", nativeView.uuid);

                if (!TextUtils.isEmpty(item.title()))
                    params.put("title", item.title());

                if (!TextUtils.isEmpty(item.id()))
                    params.put("id", item.id());

                if (!TextUtils.isEmpty(item.subTitle()))
                    params.put("subtitle", item.subTitle());

                String url = "";

                // The url depends on the type: article uses urlWeb, media_custom uses linkUrl, and
                // any other type sends no url.
                if (!TextUtils.isEmpty(item.dataMetaInfoName()) && item.dataMetaInfoName().equalsIgnoreCase("article"))
                    url = item.urlWeb();
                else if (!TextUtils.isEmpty(item.dataMetaInfoName()) && item.dataMetaInfoName().equalsIgnoreCase("media_custom"))
                    url = item.linkUrl();

                if (!TextUtils.isEmpty(url))
                    params.put("url", url);

                String brand = "";

                // Same fallback as the header but without the date step; an empty brand is left
                // out of the params.
                if (!TextUtils.isEmpty(item.launch_eyelet()))
                {
                    brand = item.launch_eyelet();
                }
                else if (!TextUtils.isEmpty(item.stationName()))
                {
                    brand = item.stationName();
                }
                else if (!TextUtils.isEmpty(item.brandName()))
                {
                    brand = item.brandName();
                }

                if (!TextUtils.isEmpty(brand))
                    params.put("brand", brand);

                // Uses the navigate action name that WidgetInternalWebView also emits for ordinary
                // link navigations.
                WidgetInternalEvent event = WidgetInternalEvent.create(null, "navigate", params, null);

                itemClickListener.onItemClick(view, event);
            }
        }
    }
}
