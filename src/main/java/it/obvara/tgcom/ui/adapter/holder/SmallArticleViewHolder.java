/*
 * Binds a DDGSpaceBox to a small news card. The constructor looks up the card's views and sets
 * their fonts once. bindingCard stores the box, fills the shared fields through setDataCardSmall,
 * then switches the special and native headers on or off. The stored box is read by the whole-card
 * click and by isSpecial and isNative, so bindingCard must run before either. Colours come from
 * ColorManager keyed by the lowercased category, and the fixed "pubbliredazionale" key overrides
 * them for boxes of that kind.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;

public class SmallArticleViewHolder extends BaseViewHolder implements View.OnClickListener, DDGTags {

    private static final String TAG = "MiddleArticleViewHolder";

    /**
     * Box from the last bindingCard call; isSpecial, isNative and onClick read it rather than
     * taking a parameter.
     */
    private DDGSpaceBox mBox;
    private Context mContext;
    private TextView sezione_small;
    private TextView content_small;
    private TextView speciale;
    private TextView brandText;
    private TextView header_native_text;
    private ImageView img_content;
    private ImageView img_btn_small;
    private ImageView img_native;
    private FrameLayout nativeContent ;
    private FrameLayout head_native ;
    private FrameLayout head_speciale;
    private RelativeLayout speciale_bk;
    private RelativeLayout box_small;

    public SmallArticleViewHolder(View itemView) {
        super(itemView);
        mContext= itemView.getContext();
        sezione_small = (TextView) itemView.findViewById(R.id.sezione_notizia_small);
        content_small = (TextView) itemView.findViewById(R.id.content_notizia_small);
        speciale = (TextView) itemView.findViewById(R.id.title_speciale);
        brandText = (TextView) itemView.findViewById(R.id.brand_text);
        header_native_text = (TextView) itemView.findViewById(R.id.title_native);
        img_content = (ImageView) itemView.findViewById(R.id.img_content_media);
        img_btn_small = (ImageView) itemView.findViewById(R.id.img_bnt_small);
        img_native = (ImageView) itemView.findViewById(R.id.img_native_post);
        nativeContent = (FrameLayout) itemView.findViewById(R.id.native_content);
        head_native = (FrameLayout) itemView.findViewById(R.id.header_nativo);
        head_speciale = (FrameLayout) itemView.findViewById(R.id.header_speciale);
        speciale_bk = (RelativeLayout) itemView.findViewById(R.id.background_speciale);
        box_small = (RelativeLayout) itemView.findViewById(R.id.box_piccolo);
        // These fonts depend on no box data, so they are applied once per holder and stay in place
        // when the holder is rebound.
        header_native_text.setTypeface(FontManager.getRubikMediumFontFace());
        speciale.setTypeface(FontManager.getRubikMediumFontFace());
        sezione_small.setTypeface(FontManager.getRubikMediumFontFace());

        // A tap on the whole card opens the bound box; the read-later icon gets its own listener
        // in setDataCardSmall.
        itemView.setOnClickListener(this);
    }

    /**
     * A box that is both special and native runs both branches in order, so the native branch wins
     * for the headers: head_speciale ends GONE and head_native VISIBLE, and isNative decides
     * nativeContent.
     */
    public void bindingCard(DDGSpaceBox box) {

        if (box == null) {
            Log.e(TAG, "box is missing...");
        }

        // Stored before the helpers run, because isSpecial and isNative read mBox, not the
        // argument.
        mBox = box;

        setDataCardSmall(box);

        // Special boxes show only the coloured special header, whose title comes from the
        // subcategory.
        if (box.isSpecial()) {
            head_native.setVisibility(View.GONE);
            head_speciale.setVisibility(View.VISIBLE);
            nativeContent.setVisibility(View.GONE);

            isSpecial();
        }

        // nativeContent is not reset here; it becomes visible only if isNative finds an image or a
        // brand text.
        if (box.isNative()) {
            head_speciale.setVisibility(View.GONE);
            head_native.setVisibility(View.VISIBLE);

            isNative();
        }

        // A plain box hides both headers and nativeContent.
        if (!box.isSpecial() && !box.isNative()) {
            head_native.setVisibility(View.GONE);
            head_speciale.setVisibility(View.GONE);
            nativeContent.setVisibility(View.GONE);
        }
    }

    /**
     * getCategory must be non-null here, because it is lowercased to pick the header background
     * colour.
     */
    private void isSpecial() {
        speciale.setText(mBox.getSubCategory());
        speciale_bk.setBackgroundColor(ColorManager.getSectionColor(App.getContext(), mBox.getCategory().toLowerCase()));
    }

    private void isNative() {
        // The image takes precedence: when both an image and a brand text are present, only the
        // image is loaded and brandText is left as it was.
        if (mBox.getImage() != null && !mBox.getImage().isEmpty()) { //DDGTag NATIVE IMAGE post
            nativeContent.setVisibility(View.VISIBLE);
            setImg(img_native, mBox.getImage() );

        } else if (mBox.getBrandNativePost() != null && !mBox.getBrandNativePost().isEmpty()) { //DDGTag NATIVE TEXT POST
            nativeContent.setVisibility(View.VISIBLE);
            brandText.setText(mBox.getBrandNativePost());
        } else {
            Log.w(TAG, "Native contents are missing");
        }
    }

    /**
     * Fills the eyelet, title, type icon and read-later button that every kind of box has;
     * getSpaceType and getCategory must be non-null, since both are dereferenced.
     */
    private void setDataCardSmall(final DDGSpaceBox box){

        if (box.getSpaceType().equalsIgnoreCase("bl")) {
            img_btn_small.setVisibility(View.GONE);
        }

        sezione_small.setText(box.getEyelet());
        sezione_small.setTextColor(ColorManager.getSectionColor(mContext,box.getCategory().toLowerCase()));

        content_small.setText(box.getTitle());

        // A new listener is attached on each bind and captures this box, so the button acts on the
        // current item; it clears the highlight flag before handing off to handleReadLaterClick.
        img_btn_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                box.setHighlighted(false);
                handleReadLaterClick(img_btn_small, box);
            }
        });

        setTypeIconArticle(box.getSpaceType(),img_content, true);

        img_content.setColorFilter(ColorManager.getSectionColor(mContext,box.getCategory().toLowerCase()));

        // Runs after the category colours are set, so for pubbliredazionale boxes the eyelet and
        // icon end up with that key's colour; the margins are adjusted too.
        if(box.isPubbliredazionale()) {
            setMarginPubRed(box_small);
            sezione_small.setTextColor(ColorManager.getSectionColor(mContext,"pubbliredazionale"));
            img_content.setColorFilter(ColorManager.getSectionColor(mContext,"pubbliredazionale"));

        }
        setReadLeaterOnView(box, img_btn_small);
    }

    /**
     * Passes the box stored by the last bindingCard to onClickWithBox.
     */
    @Override
    public void onClick(View view) {
        onClickWithBox(mBox);
    }
}
