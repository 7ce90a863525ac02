/*
 * Shows an infographic card. bindingCard stores the box, loads its landscape image with Picasso,
 * sets the title and wires the read-later icon. A tap on the whole row opens the infographic
 * through RTIApplinks. The constructor fixes the container height before any binding.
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
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;
import it.obvara.tgcom.util.Utils;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

public class InfograficaViewHolder extends BaseViewHolder implements View.OnClickListener,DDGTags {
    private static final String TAG = "InfogragicaViewHolder";

    private ImageView content;
    private TextView title;
    private final ImageView readAfther;
    private FrameLayout container;


    /**
     * Set by bindingCard and read by onClick, so a tap before the first bind only logs an error.
     */
    private DDGSpaceBox mBox;

    public InfograficaViewHolder(View view) {
        super(view);

        content = view.findViewById(R.id.img_content_infografica);
        title = view.findViewById(R.id.content_infografica);
        readAfther = view.findViewById(R.id.leggi_multimedia);
        container = view.findViewById(R.id.container_infografica);

        // The height comes from Utils.getHeightToDisplay using the main activity instance, not
        // from the image. The fit() call in bindingCard then scales the image into that fixed box.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());

        container.setLayoutParams(params);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(mBox == null){
            Log.e(TAG,"box is missing");
            return;
        }

        // Navigation happens only when the content URL is non-null and non-empty and the space
        // type equals "i" in either case. The link it builds passes the box's content ID, not the
        // URL.
        if(mBox.getDdgContentURL() !=null && !mBox.getDdgContentURL().isEmpty()){
            if(mBox.getSpaceType().equalsIgnoreCase("i")) {

                RTIApplinks.navigateTo("tgcom24://app.tgcom24.it/infografica?idInfografica="+mBox.getDdgContentID());

            }else {
                Log.e(TAG, "space type not valid: " + mBox.getSpaceType());
            }
        }else{
            Log.e(TAG, "contentID null or empty");
        }
    }

    public void bindingCard(DDGSpaceBox mBox){
        this.mBox = mBox;
        readAfther.setColorFilter(Color.WHITE);
        readAfther.setAlpha(0.70f);
        // Picasso throws IllegalArgumentException for an invalid load path such as an empty one.
        // Catching it lets binding go on, so the title and the read-later icon are still set.
        try {
            Picasso.with(App.getContext())
                    .load(Utils.getLandscapeImageURL(mBox))
                    .fit()
                    .into(content, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Log.e(TAG,"errore nel caricamento dell'immagine");
                        }
                    });
        }catch (IllegalArgumentException e){
            Log.e(TAG,"Picasso error");
        }
        title.setText(mBox.getTitle());
        // Marks the box highlighted before handing the icon and box to handleReadLaterClick. The
        // read-later button in MiddleArticleViewHolder passes false at the same point.
        readAfther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBox.setHighlighted(true);
                handleReadLaterClick(readAfther,mBox);
            }
        });

        // Runs on every bind after the listener is attached, applying this box's read-later state
        // to the icon.
        setReadLeaterOnView(mBox,readAfther);
    }
}
