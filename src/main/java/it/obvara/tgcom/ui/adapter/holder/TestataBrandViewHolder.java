/*
 * Shows a branded section header: a bold title and a partner line taken from the item's alternate
 * branded title. Tapping the header opens the item's branded URL through the app-link navigator.
 * bindingCard must run before a click, because onClick reads the item it stores.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceItem;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

public class TestataBrandViewHolder extends BaseViewHolder implements View.OnClickListener {

    private static final String TAG = "TestataBrandViewHolder";

    private TextView headText;
    private TextView partnerText;
    private String temp;
    private ImageView img_headText;
    /**
     * Item from the last bindingCard; onClick reads its branded URL.
     */
    private DDGSpaceItem mItem;

    public TestataBrandViewHolder(View itemView) {
        super(itemView);

        headText = (TextView) itemView.findViewById(R.id.space_text);
        partnerText = (TextView) itemView.findViewById(R.id.partner_text);
        temp = partnerText.getText().toString();

        itemView.setOnClickListener(this);
    }

    public  void  bindingCard(DDGSpaceItem item){

        mItem = item;

        headText.setText(item.getTitle());
        headText.setTypeface(FontManager.getRubikBoldFontFace());

        partnerText.setText(item.getTitleAltBranded());
        partnerText.setTypeface(FontManager.getRubikMediumFontFace());
    }

    @Override
    public void onClick(View v) {
        RTIApplinks.navigateTo(mItem.getUrlBranded());
    }
}
