/*
 * Shows a horizontal slider of boxes with a page indicator and a header. The constructor takes the
 * space and builds the slider once: a snapping RecyclerView fed by SliderAdapter, and an indicator
 * fed by PageIndicatorAdapter. Each position change reported by the slider adapter selects the
 * same index in the indicator. bindingCard only updates the header (title, branded subtitle or
 * logo) and the "special" banner, so the slides shown stay those of the space given to the
 * constructor.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.adapter.slider.PageIndicatorAdapter;
import it.obvara.tgcom.ui.adapter.slider.SliderAdapter;
import it.obvara.tgcom.ui.adapter.slider.SliderLayoutManager;
import it.obvara.tgcom.ui.adapter.slider.SliderListener;
import it.obvara.tgcom.ui.adapter.slider.SnappingRecyclerView;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceItem;
import it.obvara.tgcom.util.Utils;

import java.util.List;

public class SliderViewHolder extends BaseViewHolder {

    private final static String TAG = "SliderViewHlder";
    private final CardView main;
    private final RelativeLayout speciale;
    private final RelativeLayout body;
    private final ImageView logo;
    private final TextView title;
    private final TextView subtitle_branded;
    private final TextView title_speciale;
    private RecyclerView indicator;
    /**
     * The box list of the space given to the constructor; here it is used only to decide whether
     * the indicator is hidden.
     */
    private List<DDGSpaceBox> mList;
    private SnappingRecyclerView content;


    public SliderViewHolder(@NonNull View itemView, DDGSpaceItem space) {
        super(itemView);
        mList = space.getSpaceItemBoxList();

        main = (CardView) itemView.findViewById(R.id.testa);
        speciale = (RelativeLayout) itemView.findViewById(R.id.background_speciale);
        body = (RelativeLayout) itemView.findViewById(R.id.body_slider);
        logo = (ImageView) itemView.findViewById(R.id.testata_logo);
        title = (TextView) itemView.findViewById(R.id.space_text_slider);
        subtitle_branded = (TextView) itemView.findViewById(R.id.testata_space_branded_partner);
        title_speciale = (TextView) itemView.findViewById(R.id.title_speciale);

        indicator = (RecyclerView) itemView.findViewById(R.id.indicator);
        content = (SnappingRecyclerView) itemView.findViewById(R.id.content_slider);


        // gestione del layoutmanager
        final SliderLayoutManager layoutManager = new SliderLayoutManager(App.getContext(), LinearLayoutManager.HORIZONTAL, false);

        // With no boxes the constructor returns before any layout manager or adapter is attached,
        // so the indicator and the slider stay empty.
        if (space == null || space.getSpaceItemBoxList() == null || space.getSpaceItemBoxList().size() == 0) {
            Log.e(TAG, "bindingCard() empty space.getSpaceItemBoxList()");
            return;
        }


        indicator.setLayoutManager(layoutManager);
        final PageIndicatorAdapter indAdapter = new PageIndicatorAdapter(space.getSpaceItemBoxList().size());
        indicator.setAdapter(indAdapter);
        // A single box hides the indicator; with, say, 3 boxes it stays visible, with an adapter
        // built for size 3.
        if (mList.size() <= 1) {
            Log.d(TAG, "bindingCard() disable page indicator");
            indicator.setVisibility(View.GONE);
        }

        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(App.getContext(), LinearLayoutManager.HORIZONTAL, false);

        //ridimensiono la view altezza sullo spazio dell'altezza del device
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());
        content.setLayoutParams(layoutParams);
        content.setLayoutManager(contentLayoutManager);
        final SliderAdapter adapter = new SliderAdapter(space.getSpaceItemBoxList());
        content.setAdapter(adapter);
        // Asks parent views not to intercept the current touch events, so horizontal swipes are
        // handled by the slider.
        content.requestDisallowInterceptTouchEvent(true);


        // This listener is the only link between slider and indicator: each reported position is
        // passed on as the indicator's selected position.
        adapter.setOnPositionChanged(new SliderListener() {
            @Override
            public void onPositionChanged(int position) {
                Log.d(TAG, String.valueOf(position));
                indAdapter.setSelectedPosition(position);
            }
        });

    }

    public void bindingCard(final DDGSpaceItem space) {
        // A null space leaves the header and banner in whatever state an earlier bind left them.
        if(space == null)
            return;
//set title
        title.setTypeface(FontManager.getRubikBoldFontFace());
        // check if show title
        if (space.getIs_branded() && space.getShow_title()) {
            title.setText(space.getTitle());
            subtitle_branded.setText(space.getTitleAltBranded());
            subtitle_branded.setTypeface(FontManager.getRubikMediumFontFace());
            logo.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            subtitle_branded.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(space.getAppBrandLogo())) {
            title.setVisibility(View.VISIBLE);
            logo.setVisibility(View.GONE);
            if(space.getShow_title())
                title.setText(space.getTitle());
            else
                main.setVisibility(View.GONE);
        } else {
                // Visibility is settled only when the callback runs. Success swaps the title for
                // the logo, and failure repeats the no-logo branch above.
                setBrandedRTIImg(logo, space.getAppBrandLogo(), new Callback() {
                    @Override
                    public void onSuccess() {
                        title.setVisibility(View.GONE);
                        logo.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onError() {
                        Log.e(TAG, "errore nel caricamento dell'immagine");
                        logo.setVisibility(View.GONE);
                        title.setVisibility(View.VISIBLE);
                        if(space.getShow_title())
                            title.setText(space.getTitle());
                        else
                            main.setVisibility(View.GONE);
                    }
                });

        }

        // The first box alone decides the "special" banner; with no boxes the banner is hidden.
        if (space.getSpaceItemBoxList() == null || space.getSpaceItemBoxList().isEmpty()) {
            speciale.setVisibility(View.GONE);
            return;
        }
        final DDGSpaceBox scoop = space.getSpaceItemBoxList().get(0);
        if (scoop.isSpecial()) {
            speciale.setVisibility(View.VISIBLE);
            // The banner takes the section color of the first box's lower-cased category and shows
            // its subcategory as text.
            int color = ColorManager.getSectionColor(App.getContext(), scoop.getCategory().toLowerCase());
            speciale.setBackgroundColor(color);
            title_speciale.setText(scoop.getSubCategory());
            title_speciale.setTypeface(FontManager.getRubikMediumFontFace());
        } else {
            speciale.setVisibility(View.GONE);
        }

    }

    /**
     * carica l'url dell'immagina passata ritornando le callback dei successo/insuccesso
     *
     * @param url
     */
    private void loadLogo(@NonNull String url, @NonNull ImageView imageholder) {

        // Failures only log. Neither the asynchronous onError nor a caught
        // IllegalArgumentException loads a fallback image or changes visibility.
        try {
            Picasso.with(App.getContext())
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .fit()
                    .into(imageholder, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Log.e(TAG, "errore nel caricamento dell'immagine");
                        }
                    });
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Picasso error");
        }
    }

    /**
     * ridimensiona la taglia del recyclerview indicator
     */
    private void setNewWidth(int size) {

        ViewGroup.LayoutParams params = indicator.getLayoutParams();

        final int scale = Utils.getDisplayDensity(MainActivity.Companion.getInstance());

        // Indicator width is 18 units per page times the integer display scale; for example, 5
        // pages at scale 3 give 270 pixels.
        params.width = 18 * size * scale;

        indicator.setLayoutParams(params);
    }


}
