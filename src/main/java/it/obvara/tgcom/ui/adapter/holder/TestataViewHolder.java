/*
 * Shows a section header either as bold title text or as a branded logo image. With no logo URL,
 * the text is shown and the image hidden. Otherwise the logo loads through setBrandedRTIImg, and
 * the load callback decides which of the two views is visible.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;

import it.obvara.tgcom.R;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceItem;

public class TestataViewHolder extends BaseViewHolder {

    private static final String TAG = "TestataViewHolder";

    private TextView mText;
    private ImageView mBrandedImage;
    private RecyclerView content;

    public TestataViewHolder(View itemView) {
        super(itemView);
        mText = (TextView) itemView.findViewById(R.id.space_text);
        mBrandedImage = (ImageView) itemView.findViewById(R.id.space_image);
    }

    public void bindingCard(final DDGSpaceItem item){

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the text
        // title.
        if(TextUtils.isEmpty(item.getAppBrandLogo())){
            mText.setVisibility(View.VISIBLE);
            if(item.getShow_title()){
                mText.setVisibility(View.VISIBLE);
            }

            mText.setText(item.getTitle());
            mText.setTypeface(FontManager.getRubikBoldFontFace());
            mBrandedImage.setVisibility(View.GONE);

        } else {
            // Until the callback fires, both views keep their previous visibility; onSuccess hides
            // the text, and onError repeats the text setup of the no-logo branch.
            setBrandedRTIImg(mBrandedImage, item.getAppBrandLogo(), new Callback() {
                @Override
                public void onSuccess() {
                    mBrandedImage.setVisibility(View.VISIBLE);
                    mText.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    Log.e(TAG, "errore nel caricamento dell'immagine");
                    mBrandedImage.setVisibility(View.GONE);
                    mText.setVisibility(View.VISIBLE);
                    mText.setText(item.getTitle());
                    mText.setTypeface(FontManager.getRubikBoldFontFace());
                }
            });
        }
    }
}
