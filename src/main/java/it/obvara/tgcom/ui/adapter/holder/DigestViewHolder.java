/*
 * Binds a digest card and handles taps on it and on its read-later button. bindingCard stores the
 * box in mBox and sets the title, the eyelet label and a type icon colored by section. It then
 * switches between the special header, the native header or neither, and wires the read-later
 * button to the box. onClick uses mBox to open an article in WebViewActivity, or a video or
 * gallery through a deep-link URI; when no content ID is set, it opens the box's link if there is
 * one.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.WebViewActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

public class DigestViewHolder extends BaseViewHolder implements View.OnClickListener {
    private static final String TAG = DigestViewHolder.class.getSimpleName();
    private TextView sezione, content;
    private ImageView icon, readAfter;
    /**
     * Last bound box, read by onClick and isSpecial; it is null until the first bind.
     */
    private DDGSpaceBox mBox;
    private FrameLayout mSpecialFrame;
    private TextView mTitleSpeciale;
    private FrameLayout mNativeFrame;
    private RelativeLayout mSpecialLayout;

    public DigestViewHolder(View itemView) {
        super(itemView);
        sezione = (TextView) itemView.findViewById(R.id.sezione_digest);
        content = (TextView) itemView.findViewById(R.id.content_digest);
        icon = (ImageView) itemView.findViewById(R.id.img_digest);
        readAfter = (ImageView) itemView.findViewById(R.id.fab_digest);
        mSpecialFrame = (FrameLayout) itemView.findViewById(R.id.header_speciale);
        mTitleSpeciale = (TextView) itemView.findViewById(R.id.title_speciale);
        mNativeFrame = (FrameLayout) itemView.findViewById(R.id.header_nativo);
        mSpecialLayout = (RelativeLayout) itemView.findViewById(R.id.background_speciale);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindingCard(DDGSpaceBox box) {
        mBox = box;
        content.setText(box.getTitle());
        sezione.setText(box.getEyelet());
        sezione.setTypeface(FontManager.getRubikMediumFontFace());
        // The icon is made visible first so that only video and gallery show it; the other types
        // hide it again, which undoes the previous bind's state on a recycled view.
        icon.setVisibility(View.VISIBLE);
        switch (box.getDdgContent()) {
            case "articolo":
                icon.setVisibility(View.GONE);
                break;
            case "video":
                icon.setAlpha(1f);
                icon.setImageResource(R.drawable.icon_video);
                break;
            case "fotogallery":
                icon.setAlpha(1f);
                icon.setImageResource(R.drawable.icon_photo);
                break;
            case "documento":
                icon.setVisibility(View.GONE);
                break;
            default:
                icon.setVisibility(View.GONE);
                break;
        }
        // getCategory is lower-cased for the color lookup, so it must not be null.
        icon.setColorFilter(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));

        sezione.setTextColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));
        setReadLeaterOnView(box, readAfter);
        // The listener captures this bind's box; a tap clears its highlighted flag before passing
        // the button and the box to handleReadLaterClick.
        readAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setHighlighted(false);
                handleReadLaterClick(readAfter, box);
            }
        });

        // The three checks run in order, so a box that is both special and native ends with the
        // native header shown and the special one hidden, even though isSpecial has already filled
        // in the special title and background.
        if (box.isSpecial()) {
            mNativeFrame.setVisibility(View.GONE);
            mSpecialFrame.setVisibility(View.VISIBLE);
            isSpecial();
        }
        if (box.isNative()) {
            mSpecialFrame.setVisibility(View.GONE);
            mNativeFrame.setVisibility(View.VISIBLE);
        }
        if (!box.isSpecial() && !box.isNative()) {
            mNativeFrame.setVisibility(View.GONE);
            mSpecialFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Reads mBox, so it must run after bindingCard has stored the box.
     */
    private void isSpecial() {
        mTitleSpeciale.setText(mBox.getSubCategory());
        mTitleSpeciale.setTypeface(FontManager.getRubikMediumFontFace());
        mSpecialLayout.setBackgroundColor(ColorManager.getSectionColor(App.getContext(), mBox.getCategory().toLowerCase()));
    }

    @Override
    public void onClick(View v) {
        if (mBox == null) {
            Log.e(TAG, "box is missing");
            return;
        }
        if (mBox.getDdgContentID() != null && !mBox.getDdgContentID().isEmpty())
            switch (mBox.getDdgContent()) {
                case "articolo":
                    // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                    // needed to start WebViewActivity from it.
                    Intent intent = new Intent(App.getContext(), WebViewActivity.class);
                    intent.putExtra("idArticolo", mBox.getDdgContentID());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(intent);
                    break;
                case "video":
                    RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/video?idVideo=" + mBox.getDdgContentID() + "&url=" + mBox.getDdgContentURL());
                    break;
                case "fotogallery":
                    RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/fotogallery?idFotogallery=" + mBox.getDdgContentID() + "&url=" + mBox.getDdgContentURL());
                    break;
                // There is no break here: a documento tap logs its type and then runs the default
                // branch, so nothing is opened.
                case "documento":
                    Log.d(TAG, "documento");
                default:
                    Log.e(TAG, "space type not valid: " + mBox.getSpaceType());
                    break;
            }

        else {
            Log.e(TAG, "contentID is missing");
            // With no content ID, the card still opens its link when one is set.
            if (!TextUtils.isEmpty(mBox.getLinkLiberoURL())) {
                RTIApplinks.navigateTo(mBox.getLinkLiberoURL());
            }
        }
    }
}
