/*
 * Shows related-content entries as rows, each with a title, an icon chosen by content type and a
 * click that opens the item. Binding sets the title width from the screen size, sets the icon, and
 * tints it either with a color looked up for the item's related category or the adapter's section
 * name, or with white when highlighting is on. The bound entry is then stored in the holder, whose
 * click handler builds an in-app link from its type, id and URL and passes it to RTIApplinks.
 */
package it.obvara.tgcom.ui.adapter;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGRelatedContent;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

import java.util.List;

public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedViewHolder> implements DDGTags {

    private static final String TAG = "RelatedAdapter";

    /**
     * Entries shown in order. A null list counts as empty.
     */
    private List<DDGRelatedContent> mList;
    /**
     * When true, the title and icon are drawn in white and no section color is looked up.
     */
    private boolean mHighligth;
    /**
     * Section name used as the color key when an entry has no related category. It must be
     * non-null in that case, since it is lowercased.
     */
    private String mColor;

    /**
     * Margin in density units, multiplied by the integer display density to give pixels.
     */
    private static final int WIDTH_COSTANT = 80;
    /**
     * Shrinks the title width to about two thirds when the list has more than one entry.
     */
    private static final double SCALE = 0.6666;

    public RelatedAdapter(List<DDGRelatedContent> list, boolean highligth, String color) {
        mList = list;
        mHighligth = highligth;
        mColor = color;
    }

    @Override
    public RelatedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_correlati, parent, false);
        return new RelatedViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RelatedViewHolder holder, int position) {
        DDGRelatedContent data = mList.get(position);

        // Widths under 250 pixels are not applied, and the layout's own width is kept.
        int width = getDinamicWidthFromText(data.getTitle());
        if (width >= 250)
            holder.title.setWidth(width);

        holder.title.setText(data.getTitle());
        // Switching on a null type throws. "documento" and unknown types share the article icon.
        switch (data.getType()) {
            case "articolo":
                holder.icon.setImageResource(R.drawable.ic_correlato_spenta);
                break;
            case "video":
                holder.icon.setImageResource(R.drawable.ic_video_spenta);
                break;
            case "fotogallery":
                holder.icon.setImageResource(R.drawable.ic_foto_spenta);
                break;
            case "documento":
                holder.icon.setImageResource(R.drawable.ic_correlato_spenta);
                break;
            default:
                holder.icon.setImageResource(R.drawable.ic_correlato_spenta);

        }

        // the related category, when present, overrides the section color
        String icon = mColor;
        if (data.getRelatedCategory() != null && !data.getRelatedCategory().isEmpty()) {
            icon = data.getRelatedCategory();
        }

        // When not highlighted only the icon is tinted, and the title keeps the color it already
        // has.
        if (mHighligth) {
            holder.title.setTextColor(Color.WHITE);
            holder.icon.setColorFilter(Color.WHITE);
        } else {
            holder.icon.setColorFilter(ColorManager.getSectionColor(App.getContext(), icon.toLowerCase()));
        }

        // Stores the entry for the click handler. A rebind replaces it, so clicks always act on
        // the row's current entry.
        holder.setBoxContent(data);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Depends only on screen width, density and list size. Example: 1080 px wide at density 3
     * gives 1080 - 240 = 840 px for a single entry, or (int)(840 * 0.6666) = 559 px for several.
     */
    private int getDinamicWidthFromText(String text) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Needs MainActivity's instance to be available when binding.
        MainActivity.Companion.getInstance().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The cast truncates density, so 2.625 becomes 2 and the margin becomes 160 px.
        int density = (int) displaymetrics.density;

        if (mList.size() == 1) {
            return displaymetrics.widthPixels - (WIDTH_COSTANT * density);
        } else {
            return (int) ((displaymetrics.widthPixels - (WIDTH_COSTANT * density)) * SCALE);
        }
    }

    public static class RelatedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private static final String TAG = "RelatedViewHolder";
        private TextView title;
        private ImageView icon;
        private DDGRelatedContent mBox;

        /**
         * Sets the title font once per holder and makes the holder the row's click listener, so
         * one listener serves every entry it is bound to.
         */
        public RelatedViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.text_correlati);
            title.setTypeface(FontManager.getRubikMediumFontFace());
            icon = itemView.findViewById(R.id.icon_correlati);
            itemView.setOnClickListener(this);
        }

        public void setBoxContent(DDGRelatedContent spaceBox) {
            mBox = spaceBox;
        }

        /**
         * A click before any bind only logs. "articolo", "video" and "fotogallery" build a link
         * from the type's path, the id and the entry's URL, joined without encoding. "link libero"
         * navigates to the entry's free link as given. "documento" and any other type do nothing.
         */
        @Override
        public void onClick(View v) {
            if (mBox == null) {
                Log.e(TAG, "box is missing");
                return;
            }
            String type =  mBox.getType();
            switch (type) {
                case "articolo":
                    RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/articolo?idArticolo=" + mBox.getId() + "&url=" + mBox.getDdgURL());
                    break;
                case "video": {
                    RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/video?idVideo=" + mBox.getId() + "&url=" + mBox.getDdgURL());
                    break;
                }
                case "fotogallery": {
                    RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/fotogallery?idFotogallery=" + mBox.getId() + "&url=" + mBox.getDdgURL());
                    break;
                }
                case "link libero": {
                    RTIApplinks.navigateTo(mBox.getFreeeLinkURL());
                    break;
                }
                case "documento": {
                    break;
                }
            }
        }
    }
}
