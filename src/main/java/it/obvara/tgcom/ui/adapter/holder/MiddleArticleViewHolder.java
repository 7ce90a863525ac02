/*
 * Binds a mid-sized article card from a DDGSpaceBox. bindingCard stores the box for the row's
 * click handler and calls setDataCardMid to fill the eyelet, text, squared image, type icon and
 * read-later button. It then adjusts the headers. A special box shows the special header coloured
 * by its category. A native box hides both headers and restyles the text. A plain box hides both
 * headers and the native content frame. Because holders are reused, visibility is set explicitly
 * in each of these branches rather than only ever hidden.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.Utils;

public class MiddleArticleViewHolder extends BaseViewHolder implements View.OnClickListener,DDGTags {
    private static final String TAG = "MiddleArticleViewHolder";
    private Context mContext;

    private View line_card;

    private FrameLayout head_native;
    private FrameLayout nativeContent;
    private FrameLayout head_speciale;

    private TextView speciale;

    private TextView content_mid;
    private TextView sezione_mid;
    private TextView header_native_text;
    private ImageView img_mid;
    private ImageView img_btn_mid;
    private ImageView img_content;
    private ImageView img_native;

    private RelativeLayout speciale_bk;
    private TextView brandText;
    private LinearLayout mTopLineBox;

    private  RelativeLayout box_mid;

    private ImageView mRTILogo;
    private View mRTILineMid;

    /**
     * Kept from the last non-null bindingCard call. A null box returns early and leaves the
     * previous one in place. isSpecial, isNative and onClick all read this field.
     */
    private DDGSpaceBox mBox;

    public MiddleArticleViewHolder(View view) {
        super(view);
        mContext = view.getContext();

        line_card = view.findViewById(R.id.line_card_mid);

        nativeContent = view.findViewById(R.id.native_content);
        head_native = view.findViewById(R.id.header_nativo);
        head_speciale = view.findViewById(R.id.header_speciale);
        speciale = view.findViewById(R.id.title_speciale);
        brandText = view.findViewById(R.id.brand_text);
        sezione_mid = view.findViewById(R.id.sezione_notizia);
        content_mid = view.findViewById(R.id.content_notizia);
        header_native_text = view.findViewById(R.id.title_native);
        mTopLineBox = view.findViewById(R.id.top_title_box);
        img_mid = view.findViewById(R.id.img_notizia);
        mRTILogo = view.findViewById(R.id.sponsored_logo);
        img_btn_mid = view.findViewById(R.id.img_bnt_mid);
        img_content = view.findViewById(R.id.img_content_media);
        img_native = view.findViewById(R.id.img_native_post);
        speciale_bk = view.findViewById(R.id.background_speciale);
        box_mid = view.findViewById(R.id.box_medio);
        mRTILineMid = view.findViewById(R.id.line_sezione_notizia);

        // These views are used without null checks, so every layout given to this holder must
        // contain them.
        header_native_text.setTypeface(FontManager.getRubikMediumFontFace());
        speciale.setTypeface(FontManager.getRubikMediumFontFace());
        sezione_mid.setTypeface(FontManager.getRubikMediumFontFace());

        view.setOnClickListener(this);

    }


    public void bindingCard(DDGSpaceBox box){
        if(box == null){
            Log.e(TAG,"box is missing...");
            return;
        }

        mBox = box;


        setDataCardMid(box);

        // The checks run in order. A box that is both special and native therefore ends with both
        // headers hidden and the native styling applied, because the native branch runs second.
        if(box.isSpecial()){
            head_native.setVisibility(View.GONE);
            head_speciale.setVisibility(View.VISIBLE);
            isSpecial();
        }

        if(box.isNative()){
            head_speciale.setVisibility(View.GONE);
            head_native.setVisibility(View.GONE);
            isNative();
        }

        // A plain article hides both headers and the native content frame; special and native
        // boxes show the frame again, since a recycled holder may have hidden it.
        if(!box.isSpecial() && !box.isNative()){
            head_native.setVisibility(View.GONE);
            head_speciale.setVisibility(View.GONE);
            nativeContent.setVisibility(View.GONE);
        }else{
            nativeContent.setVisibility(View.VISIBLE);
        }

    }

    private void isSpecial(){
        speciale.setText(mBox.getSubCategory());
        // The section color is looked up by the lower-cased category, so categories that differ
        // only in case share one color.
        speciale_bk.setBackgroundColor(ColorManager.getSectionColor(App.getContext(),mBox.getCategory().toLowerCase()));
    }

    private void isNative(){
        // The eyelet is hidden for every native box. It is shown again only for a native card, in
        // the card-native color and in italic.
        sezione_mid.setVisibility(View.GONE);
        if(mBox.isCard()){
            // setBackgroundTintList needs API 21 (Lollipop), so on older devices the line keeps
            // its default tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                line_card.setBackgroundTintList(App.getContext().getResources().getColorStateList(R.color.card_native));
            }
            sezione_mid.setText(mBox.getEyelet());
            sezione_mid.setTextColor(App.getContext().getResources().getColor(R.color.card_native));
            sezione_mid.setVisibility(View.VISIBLE);
            sezione_mid.setTypeface(sezione_mid.getTypeface(), Typeface.ITALIC);
        }
        // This replaces the body's typeface outright with the light italic family. The
        // pubbliredazionale case in setDataCardMid instead keeps the current face and adds italic,
        // and since this runs later, a native pubbliredazionale box ends up with this face.
        content_mid.setTypeface(Typeface.create("sans-serif-light", Typeface.ITALIC));
    }


    private void setDataCardMid(final DDGSpaceBox box) {


        // Space type "bl", matched in any case, hides the read-later button.
        if (box.getSpaceType().equalsIgnoreCase("bl")) {
            img_btn_mid.setVisibility(View.GONE);
        }

        // RTI branding, meaning the logo and the coloured line, applies only when the box has its
        // own brand ID and the header supplies none. For example, a brand ID with an empty header
        // ID shows both, while any header brand ID hides both.
        if(!TextUtils.isEmpty(box.getAppBrandId()) && TextUtils.isEmpty(box.getAppBrandIdFromHeader())){
            setSectionAndLineColors(box,sezione_mid,mRTILineMid);
            setBrandedRTIImg(mRTILogo,box.getAppBrandLogo());
            mRTILineMid.setVisibility(View.VISIBLE);
            mRTILogo.setVisibility(View.VISIBLE);
        }else {
            mRTILogo.setVisibility(View.GONE);
            mRTILineMid.setVisibility(View.GONE);
        }

        // Cards show the top title box and use a fixed eyelet color. Other boxes take the eyelet
        // color from their lower-cased category.
        if(box.isCard()){
            mTopLineBox.setVisibility(View.VISIBLE);
            sezione_mid.setTextColor(App.getContext().getResources().getColor(R.color.is_card_color));

            // A branded card drops the coloured line that the block above showed, keeping only the
            // logo.
            if(!TextUtils.isEmpty(box.getAppBrandId()) && TextUtils.isEmpty(box.getAppBrandIdFromHeader())){
                mRTILineMid.setVisibility(View.GONE);
            }
        }else{
            mTopLineBox.setVisibility(View.GONE);
            sezione_mid.setTextColor(ColorManager.getSectionColor(App.getContext(),box.getCategory().toLowerCase()));
        }

        sezione_mid.setText(box.getEyelet());
        // TextUtils.isEmpty treats null as empty, so a null or empty eyelet hides the view and any
        // other text shows it.
        if(TextUtils.isEmpty(box.getEyelet())){
            sezione_mid.setVisibility(View.GONE);
        }else {
            sezione_mid.setVisibility(View.VISIBLE);
        }
        setContent(content_mid,box);
        setImg(img_mid, Utils.getSquaredImageURL(box));

        // The read-later button marks the box as not highlighted before the shared handler runs.
        img_btn_mid.setOnClickListener(v -> {
            box.setHighlighted(false);

            handleReadLaterClick(img_btn_mid, box);
        });

        setTypeIconArticle(box.getSpaceType(), img_content, false);

        // Pubbliredazionale boxes get adjusted margins on box_mid, and italic is added on top of
        // the current text faces.
        if(box.isPubbliredazionale()){
            setMarginPubRed(box_mid);
            content_mid.setTypeface(content_mid.getTypeface(), Typeface.ITALIC);
            sezione_mid.setTypeface(sezione_mid.getTypeface(), Typeface.ITALIC);
        }

        setReadLeaterOnView(box,img_btn_mid);
    }

    @Override
    public void onClick(View v) {
        // Passes the stored box, which is still null if the row is tapped before any successful
        // bind.
        onClickWithBox(mBox);
    }
}
