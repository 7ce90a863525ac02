/*
 * Binds one video or photo-gallery card and opens the matching in-app deep link when it is tapped.
 * bindingCard stores the box in mBox and sizes the container from the display height. It then
 * loads the texture and the landscape image through Picasso, falling back to the placeholder on
 * failure, and wires and refreshes the read-later icon. Taps on the card or on the multimedia
 * button reach onClick, which reads the box from the latest bindingCard call. Until a box with a
 * non-empty content ID has been bound, onClick only logs and returns.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.Utils;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;
import it.elnelia.util.MyPicasso;

public class MultimediaViewHolder extends BaseViewHolder implements
        View.OnClickListener, DDGTags {

    private static final String TAG = "MultimediaViewHolder";

    private final ImageView fab;
    private final ImageView readAfther;
    private final ImageView texture;
    private final ImageView btn;
    private final ImageView content;
    private final TextView title;
    private final TextView sezione;
    private final FrameLayout container;
    /**
     * Written by bindingCard and read by onClick; it stays null until the first bind, and each
     * later bind replaces it.
     */
    private DDGSpaceBox mBox;

    public MultimediaViewHolder(View view) {
        super(view);
        btn = (ImageView) view.findViewById(R.id.btn_multimedia);
        fab = (ImageView) view.findViewById(R.id.fab_slider);
        readAfther = (ImageView) view.findViewById(R.id.leggi_multimedia);
        texture = (ImageView) view.findViewById(R.id.texture);
        content = (ImageView) view.findViewById(R.id.img_content);
        title = (TextView) view.findViewById(R.id.content_multimedia);
        sezione = (TextView) view.findViewById(R.id.sezione_multimedia);
        container = (FrameLayout) view.findViewById(R.id.container_multimedia);

        // The whole card and the multimedia button share this holder's onClick, so both open the
        // same link; the read-later icon gets its own listener in bindingCard.
        view.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    /**
     * binding della card con i contenuti e le risorse necessarie
     */
    public void bindingCard(final DDGSpaceBox box, boolean clear) {
        mBox = box;

        readAfther.setColorFilter(Color.WHITE);
        readAfther.setAlpha(0.7f);
        //ridimensiono la view sulla base dello spazio dell'altezza del device
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The container height comes from Utils.getHeightToDisplay for the current MainActivity
        // instance and is applied again on every bind.
        params.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());
        container.setLayoutParams(params);
        // Layouts without a texture view skip this load, since texture can be null when the id is
        // absent.
        if (texture != null) {
            Picasso.with(App.getContext())
                    .load(R.drawable.texture_multimedia)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .fit()
                    .into(texture);
        }

        /****************
         * LEGGI DOPO read after
         ************************/
        readAfther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is flagged as highlighted before the icon and the box are passed to
                // handleReadLaterClick.
                box.setHighlighted(true);
                handleReadLaterClick(readAfther, box);
            }
        });

        //scelgo l'immagine della bottone multimediale se video o fotogallery
        switch (box.getSpaceType()) {
            case "v":
                break;
            case "f":
                // This comparison is case-sensitive, unlike the equalsIgnoreCase checks in
                // onClick, so "F" keeps the current button image but still opens a gallery.
                btn.setImageResource(R.drawable.ic_gallery_icon);
                break;
            default:

        }

        sezione.setText(box.getCategory());
        // The color lookup uses the lower-cased category, so "Sport" and "sport" get the same
        // section color.
        sezione.setBackgroundColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));
        sezione.setTypeface(FontManager.getRubikBoldFontFace());

        title.setText(box.getTitle());

        // There are two failure paths. An asynchronous load error reaches onError. An
        // IllegalArgumentException thrown while the request is built, for example by Picasso for
        // an empty path, is caught below. Both load the placeholder into the same view.
        try {
            //carico l'immagine tramite Picasso
            MyPicasso.INSTANCE.getMPicasso()
                    .load(Utils.getLandscapeImageURL(box))
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .fit()
                    .priority(Picasso.Priority.HIGH)
                    .into(content, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Log.e(TAG, "errore nel caricamento dell'immagine");
                            //imposto l'immagine di fallback
                            Picasso.with(App.getContext())
                                    .load(R.drawable.placeholder)
                                    .fit()
                                    .into(content);

                        }
                    });
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Picasso error");
            //imposto l'immagine di fallback
            Picasso.with(App.getContext())
                    .load(R.drawable.placeholder)
                    .fit()
                    .into(content);
        }

        //leggi dopo
        setReadLeaterOnView(box, readAfther);
    }


    @Override
    public void onClick(View view) {


        if (mBox == null) {
            Log.e(TAG, "box is missing");
            return;
        }

        // Both link formats need the content ID, so a missing or empty ID stops navigation before
        // any URL is built.
        if (mBox.getDdgContentID() == null || mBox.getDdgContentID().isEmpty()) {
            Log.e(TAG, "contentID null or empty");
            return;
        }


        if (mBox.getSpaceType().equalsIgnoreCase("v")) {
            RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/video?idVideo=" + mBox.getDdgContentID() + "&url=" + mBox.getDdgContentURL() + "&coverVideo=" + mBox.getImage1288x724());
        } else if (mBox.getSpaceType().equalsIgnoreCase("f")) {
            RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/fotogallery?idFotogallery=" + mBox.getDdgContentID() + "&url=" + mBox.getDdgContentURL());
        } else {
            Log.e(TAG, "space type not valid: " + mBox.getSpaceType());
        }
    }

}
