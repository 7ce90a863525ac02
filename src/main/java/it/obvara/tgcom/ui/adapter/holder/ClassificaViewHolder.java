/*
 * Binds a ranking row and routes taps on it. bindingCard stores the box in mBox, tints the section
 * label, the numbered circle and the type icon with the category's section color, and shows the
 * rank. The row click handler set in the constructor reads mBox later, so a tap before any bind
 * only logs an error. Taps open article, video or gallery screens through deep-link URIs built
 * from the content ID and URL.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.util.user.User;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

public class ClassificaViewHolder extends BaseViewHolder implements View.OnClickListener {
    private static final String TAG = ClassificaViewHolder.class.getSimpleName();
    private TextView sezione, content, position;
    private ImageView icon, fab;
    /**
     * Last bound box; it stays null until the first bindingCard call, which onClick checks for.
     */
    private DDGSpaceBox mBox;

    public ClassificaViewHolder(View itemView) {
        super(itemView);
        position = (TextView) itemView.findViewById(R.id.img_row_testata_speciale);
        sezione = (TextView) itemView.findViewById(R.id.sezione_classifica);
        content = (TextView) itemView.findViewById(R.id.content_classifica);
        fab = (ImageView) itemView.findViewById(R.id.img_bnt_classifica);
        icon = (ImageView) itemView.findViewById(R.id.img_classifica);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindingCard(DDGSpaceBox box) {
        mBox = box;
        sezione.setText(box.getCategory());
        // getCategory must be non-null here, because it is lower-cased for the color lookup.
        sezione.setTextColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));
        sezione.setTypeface(
                FontManager.getRubikMediumFontFace());
        content.setText(box.getTitle());
        // The circle behind the rank number must be a GradientDrawable, or this cast throws;
        // setting its color changes the shape's fill to the section color.
        GradientDrawable circle = (GradientDrawable) position.getBackground();
        circle.setColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));
        icon.setColorFilter(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));
        // Maps the zero-based position to a one-based label, so 0 shows "1" and 4 shows "5"; any
        // other value leaves the text from the previous bind.
        switch (box.getPosition()) {
            case 0:
                position.setText("1");
                break;
            case 1:
                position.setText("2");
                break;
            case 2:
                position.setText("3");
                break;
            case 3:
                position.setText("4");
                break;
            case 4:
                position.setText("5");
                break;
        }
        icon.setVisibility(View.VISIBLE);
        // A switch on a String throws if getDdgContent returns null.
        switch (box.getDdgContent()) {
            case "video":
                icon.setAlpha(1f);
                icon.setImageResource(R.drawable.icon_video);
                break;
            case "fotogallery":
                icon.setAlpha(1f);
                icon.setImageResource(R.drawable.icon_photo);
                break;
            default:
                // Hidden for other content types; made visible again above when a later video or
                // gallery item is bound.
                icon.setVisibility(View.GONE);
                break;
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = new User(App.getContext());
                user.isLoggedIn();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (mBox == null) {
            Log.e(TAG, "box is missing");
            return;
        }
        // Without a non-empty content ID nothing is opened; the ID goes into the URI query, and
        // the video and gallery URIs also append the content URL.
        if (mBox.getDdgContentID() != null && !mBox.getDdgContentID().isEmpty())
            switch (mBox.getDdgContent()) {
                case "articolo":
                    RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/articolo?idArticolo=" + mBox.getDdgContentID());
                    break;
                case "video":
                    RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/video?idVideo=" + mBox.getDdgContentID() + "&url=" + mBox.getDdgContentURL());
                    break;
                case "fotogallery":
                    RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/fotogallery?idFotogallery=" + mBox.getDdgContentID() + "&url=" + mBox.getDdgContentURL());
                    break;
                default:
                    // Unknown content types log the space type rather than the content type.
                    Log.e(TAG, "space type not valid: " + mBox.getSpaceType());
                    break;
            }

        else
            Log.e(TAG, "contentID is missing");
    }
}
