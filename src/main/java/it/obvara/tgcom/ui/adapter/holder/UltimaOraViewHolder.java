/*
 * Binds one latest-news row with its publication time and title. Boxes whose subcategory is
 * "ultimissima" get a highlighted style, and the rest get the layout's own style. The constructor
 * snapshots the default background, separator look and text colours so that bindingCard can
 * restore them. Tapping any row opens the latest-news screen through the app-link navigator; the
 * bound box plays no part in the click.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

public class UltimaOraViewHolder extends BaseViewHolder implements View.OnClickListener {

    private static final String TAG = "UltimaOraViewHolder-box";
    private static final String ULTIMISSIMA_TAG = "ultimissima";

    private TextView ultima_ora;
    private TextView mTime;
    private TextView mTitle;
    private View mSeparator;

    /**
     * Snapshots of the inflated layout's styling, taken before any bind can change them; the else
     * branch in bindingCard puts them back.
     */
    private Drawable mDefaultBackground;
    private Drawable mDefaultSeparatorBackground;
    private float mDefaultSeparatorAlpha;
    private ColorStateList mDefaultTimeColors;
    private ColorStateList mDefaultTitleColors;

    public UltimaOraViewHolder(View itemView) {
        super(itemView);

        mTime = (TextView) itemView.findViewById(R.id.orario);
        mTitle = (TextView) itemView.findViewById(R.id.title_ultima_ora);
        mSeparator = itemView.findViewById(R.id.separator);
        ultima_ora = (TextView) itemView.findViewById(R.id.ultima_ora);

        mDefaultBackground = itemView.getBackground();
        mDefaultSeparatorBackground = mSeparator.getBackground();
        mDefaultSeparatorAlpha = mSeparator.getAlpha();
        mDefaultTimeColors = mTime.getTextColors();
        mDefaultTitleColors = mTitle.getTextColors();

        itemView.setOnClickListener(this);
    }

    public void bindingCard(final DDGSpaceBox box){

        // A null box returns without touching any view, so the row keeps whatever the previous
        // bind showed.
        if(box == null) {
            return;
        }

        mTime.setText(box.getPublicationTime());
        mTitle.setText(box.getTitle());

        mTime.setTypeface(FontManager.getRubikRegularFontFace());
        mTitle.setTypeface(FontManager.getRubikMediumFontFace());

        // getSubCategory must be non-null. Ordinary items get the layout's original styling back,
        // so a recycled row does not keep the highlighted look.
        if(box.getSubCategory().equals(ULTIMISSIMA_TAG)) {
            // The highlight uses a white row, the backgroud_ultimaora colour for time and title,
            // and a separator at 65% opacity with a fixed colour.
            itemView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            mTime.setTextColor(itemView.getContext().getResources().getColor(R.color.backgroud_ultimaora));
            mSeparator.setAlpha(0.65f);
            mSeparator.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#9a9a9a")));
            mTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.backgroud_ultimaora));
        } else {
            itemView.setBackgroundDrawable(mDefaultBackground);
            mTime.setTextColor(mDefaultTimeColors);
            mSeparator.setAlpha(mDefaultSeparatorAlpha);
            mSeparator.setBackgroundDrawable(mDefaultSeparatorBackground);
            mTitle.setTextColor(mDefaultTitleColors);
        }

        // The header label's font is set on every bind, whichever branch ran.
        ultima_ora.setTypeface(FontManager.getRubikMediumFontFace());

    }

    @Override
    public void onClick(View v) {
        RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/latestnews");
    }
}
