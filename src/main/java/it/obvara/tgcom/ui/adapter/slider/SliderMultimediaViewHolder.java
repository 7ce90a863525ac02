/*
 * Binds a DDGSpaceBox to a full-height slider card and turns taps on the card into deep-link
 * navigation. bindingCard sizes the container, shows the button and texture for the "v" and "f"
 * space types, styles the section label and loads the landscape image with Picasso, using a
 * placeholder if loading fails. It also keeps the box in mBox, which onClick reads, so taps before
 * the first bind only log. The read-later fab gets its own listener on each bind instead of going
 * through onClick.
 */
package it.obvara.tgcom.ui.adapter.slider;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.adapter.holder.BaseViewHolder;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.Utils;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

public class SliderMultimediaViewHolder extends BaseViewHolder implements View.OnClickListener, DDGTags {
    private static final String TAG = "SliderMultimediaViewH";

    private final ImageView btn;
    private final ImageView fab;
    private final View texture;
    private final ImageView content;
    private final TextView title;
    private final FrameLayout container;
    private final TextView sezione;
    /**
     * Set only by bindingCard; a recycled holder keeps pointing at the last box bound until it is
     * bound again.
     */
    private DDGSpaceBox mBox;

    public SliderMultimediaViewHolder(View itemView) {
        super(itemView);

        btn = itemView.findViewById(R.id.btn_multimedia);
        fab = itemView.findViewById(R.id.leggi_multimedia);
        texture = itemView.findViewById(R.id.texture_mid);
        content = itemView.findViewById(R.id.img_content);
        title = itemView.findViewById(R.id.content_multimedia);
        container = itemView.findViewById(R.id.container_multimedia);
        sezione = itemView.findViewById(R.id.sezione_multimedia);

        // The whole card and the button share one onClick, so both open the same deep link.
        itemView.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    public void bindingCard(final DDGSpaceBox box) {
        mBox = box;

        fab.setColorFilter(Color.WHITE);
        fab.setAlpha(0.7f);

        setReadLeaterOnView(box, fab);

        // The height is reassigned on every bind from the value Utils computes for the current
        // activity.
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        lp.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());
        container.setLayoutParams(lp);

        // A null space type is mapped to "" because switching on a null String throws
        // NullPointerException; "" then falls to default.
        switch (box.getSpaceType() == null ? "" : box.getSpaceType()) {
            case "v":
                btn.setVisibility(View.VISIBLE);
                texture.setVisibility(View.VISIBLE);
                Log.d(TAG, "MULTIMEDIA");
                break;
            // Same as "v", plus the gallery icon on the button; the "v" branch keeps whatever
            // drawable the button already has.
            case "f":
                btn.setVisibility(View.VISIBLE);
                btn.setImageResource(R.drawable.ic_gallery_icon);
                texture.setVisibility(View.VISIBLE);
                Log.d(TAG, "MULTIMEDIA");
                break;
            // Unknown or missing types leave the button and texture visibility as they already
            // were.
            default:
                Log.e(TAG, "Type is missing");
                break;
        }

        sezione.setText(box.getCategory());
        // The colour is looked up by the lowercased category, so "Cronaca" and "cronaca" get the
        // same colour.
        sezione.setBackgroundColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));
        sezione.setTypeface(FontManager.getRubikBoldFontFace());

        title.setText(box.getTitle());
        try {
            // fit() scales the image to the ImageView's measured size, so Picasso waits until the
            // view has been laid out.
            Picasso.with(MainActivity.Companion.getInstance()).load(Utils.getLandscapeImageURL(box)).fit().into(content, new Callback() {
                          @Override
                          public void onSuccess() {

                          }

                          @Override
                          public void onError() {
                              // The bundled placeholder goes into the same ImageView, so the card
                              // never stays blank after a failed load.
                              Log.e(TAG, "errore nel caricamento dell'immagine");
                              Picasso.with(App.getContext()).load(R.drawable.placeholder).fit().into(content);
                          }
                      });
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Picasso error");
        }

        // The listener is replaced on each bind so it captures this box; the box is marked
        // highlighted before it is handed to handleReadLaterClick.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.setHighlighted(true);
                handleReadLaterClick(fab, box);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (mBox == null) {
            Log.e(TAG, "box is missing");
            return;
        }

        // Both deep links carry the content ID, so a null or empty ID stops navigation.
        if (mBox.getDdgContentID() == null || mBox.getDdgContentID().isEmpty() ) {
            Log.e(TAG, "contentID is missing");
            return;
        }

        switch (mBox.getSpaceType() == null ? "" : mBox.getSpaceType()) {
            case "v":
                RTIApplinks.navigateTo("tgcom24://" + "app.tgcom24.it/video?idVideo=" + mBox.getDdgContentID() +
                        "&url=" + mBox.getDdgContentURL() + "&coverVideo=" + mBox.getImage1288x724());
                break;
            case "f":
                // The gallery link has no cover parameter, unlike the video link.
                RTIApplinks.navigateTo("tgcom24://" + "app.tgcom24.it/fotogallery?idFotogallery=" + mBox.getDdgContentID()
                        + "&url=" + mBox.getDdgContentURL());
                break;
            default:
                Log.e(TAG, "space type not valid: " + mBox.getSpaceType());
                break;
        }
    }
}
