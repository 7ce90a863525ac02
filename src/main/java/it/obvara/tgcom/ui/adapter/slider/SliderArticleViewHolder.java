/*
 * Binds a DDGSpaceBox to an article card in the slider and handles taps on it. binding fills the
 * section label and its colour, the title, and a landscape image loaded through Picasso, and sizes
 * the container with Utils. It also stores the box in mBox for the card's click handler. Tapping
 * the card navigates according to the space type: a recipe deep link, an external link for "bl",
 * or an article deep link otherwise. The small button marks the box highlighted and passes it to
 * handleReadLaterClick.
 */
package it.obvara.tgcom.ui.adapter.slider;

import android.content.Context;
import android.content.Intent;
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
import it.obvara.tgcom.activity.LinkedWebViewActivity;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.adapter.holder.BaseViewHolder;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.Utils;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

import java.util.Map;

public class SliderArticleViewHolder extends BaseViewHolder implements View.OnClickListener, DDGTags {

    private static final String TAG = "SliderArticoloViewH";

    private final ImageView fab;
    private final ImageView content;
    private final TextView title;
    private final FrameLayout container;
    private final TextView sezione;

    private DDGSpaceBox mBox;
    private boolean mActionInProgress = false;

    private Context mContext;

    public SliderArticleViewHolder(final View view) {

        super(view);
        mContext = view.getContext();
        fab = view.findViewById(R.id.img_bnt_small);
        content = view.findViewById(R.id.img_content);
        title = view.findViewById(R.id.content_multimedia);
        container = view.findViewById(R.id.container_multimedia);
        sezione = view.findViewById(R.id.sezione_artslider);
        // The card listener is set once, but it reads mBox at click time, so a recycled holder
        // acts on its latest binding.
        view.setOnClickListener(this);
    }

    public void binding(final DDGSpaceBox box) {
        mBox = box;

        fab.setColorFilter(Color.WHITE);
        fab.setAlpha(0.7f);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The container height is recomputed on every bind from the MainActivity instance.
        params.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());
        container.setLayoutParams(params);
        Log.d(TAG, "ARTICOLO");
        sezione.setText(box.getCategory());
        // The category is lowercased for the colour lookup, so a null category throws
        // NullPointerException here.
        sezione.setBackgroundColor(ColorManager.getSectionColor(App.getContext(), box.getCategory().toLowerCase()));

        sezione.setTypeface(FontManager.getRubikBoldFontFace());

        title.setText(box.getTitle());
        try {
            // Asynchronous load failures go to onError. An IllegalArgumentException thrown
            // synchronously by Picasso is caught, and the image view keeps whatever it showed
            // before.
            Picasso.with(App.getContext()).load(Utils.getLandscapeImageURL(box))
                    .fit().into(content, new Callback() {
                @Override
                public void onSuccess() { }

                @Override
                public void onError() {
                    Log.e(TAG, "errore nel caricamento dell'immagine");
                }
            });
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Picasso error");
        }

        // A new listener is attached on each bind and captures this box, replacing the one from
        // the previous binding.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is flagged as highlighted before it is handed to the read-later
                // handling.
                box.setHighlighted(true);
                handleReadLaterClick(fab,box);
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (mBox == null) {
            Log.e(TAG, "box is missing");
            return;
        }
        // Unlike the adapter, this switch does not replace a null type, so a null space type
        // throws NullPointerException on click.
        switch (mBox.getSpaceType()) {
            case "r":
                // Recipes open through a deep link that carries both the content id and the space
                // type.
                String url = "tgcom24://app.tgcom24.it/ricetta?idRicetta=" + mBox.getDdgContentID() + "&type=" + mBox.getSpaceType();
                RTIApplinks.navigateTo(url);
                break;
            case "bl": {
                // For "bl", a non-null map from Utils means the host has an associated app. If its
                // "app_package" is installed, the link is handed to RTIApplinks; otherwise it
                // opens in LinkedWebViewActivity. Hosts without a map are always handed to
                // RTIApplinks.
                Map<String, String> bypassableHostUtils = Utils.isBypassableHost(mBox.getLinkLiberoURL());
                if (bypassableHostUtils != null) {
                    String packageUri = bypassableHostUtils.get("app_package");

                    if (Utils.appInstalledOrNot(packageUri)) {
                        RTIApplinks.navigateTo(mBox.getLinkLiberoURL());
                    } else {
                        Intent detailIntent = new Intent(mContext, LinkedWebViewActivity.class);
                        detailIntent.putExtra("url", mBox.getLinkLiberoURL());
                        mContext.startActivity(detailIntent);
                    }

                } else {
                    RTIApplinks.navigateTo(mBox.getLinkLiberoURL());
                }
                break;
            }
            default:
                // Other types open the article deep link only when a content id is present;
                // otherwise the tap does nothing.
                if (mBox.getDdgContentID() != null && !mBox.getDdgContentID().isEmpty()) {
                    String articleUrl = "tgcom24://app.tgcom24.it/articolo?idArticolo=" + mBox.getDdgContentID();
                    RTIApplinks.navigateTo(articleUrl);
                }
                break;
        }

    }
}
