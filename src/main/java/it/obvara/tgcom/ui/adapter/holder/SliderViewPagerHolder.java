/*
 * Shows a ViewPager slider of boxes with a page indicator, a header and a body whose color follows
 * the current page. The constructor only finds views, and bindingCard does all the work on each
 * bind. It sets the header from the image label or the title, shows the special banner from the
 * first box, and builds the indicator and a ScreenSlidePagerAdapter over the box list. It then
 * colors the body for page 0. A page-change listener keeps the indicator selection and the body
 * color in step with the selected page.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ColorManager;
import it.obvara.tgcom.manager.FontManager;
import it.obvara.tgcom.ui.adapter.slider.PageIndicatorAdapter;
import it.obvara.tgcom.ui.adapter.slider.ScreenSlidePagerAdapter;
import it.obvara.tgcom.ui.adapter.slider.SliderAdapter;
import it.obvara.tgcom.ui.adapter.slider.SliderLayoutManager;
import it.obvara.tgcom.ui.adapter.slider.SliderListener;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceItem;
import it.obvara.tgcom.util.Utils;

public class SliderViewPagerHolder extends BaseViewHolder {

    private final static String TAG = "SliderViewPagerHlder";
    private final RelativeLayout main;
    private final RelativeLayout speciale;
    private final RelativeLayout body;
    private final ImageView logo;
    private final TextView title;
    private final TextView title_speciale;
    private RecyclerView indicator;
    private ViewPager mViewPager;

    public SliderViewPagerHolder(@NonNull View itemView, int position) {
        super(itemView);


        indicator = (RecyclerView) itemView.findViewById(R.id.indicator);
        mViewPager = (ViewPager) itemView.findViewById(R.id.content_slider);

        main = (RelativeLayout) itemView.findViewById(R.id.testa);
        speciale = (RelativeLayout) itemView.findViewById(R.id.background_speciale);
        body = (RelativeLayout) itemView.findViewById(R.id.body_slider);
        logo = (ImageView) itemView.findViewById(R.id.testata_logo);
        title = (TextView) itemView.findViewById(R.id.space_text_slider);
        title_speciale = (TextView) itemView.findViewById(R.id.title_speciale);

    }

    public void bindingCard(final DDGSpaceItem space) {

        title.setTypeface(FontManager.getRubikBoldFontFace());

        // An image label takes priority over the title. When both are empty, the header stays
        // visible with logo and title visibility left unchanged.
        if(space.getShow_title()){
            main.setVisibility(View.VISIBLE);
            if(space.getImageLabel() != null && !space.getImageLabel().isEmpty()){
                title.setVisibility(View.GONE);
                logo.setVisibility(View.VISIBLE);
                // If the logo load fails, loadLogo only logs, so the logo view stays visible
                // without a new image.
                loadLogo(space.getImageLabel(), logo);
            } else if(space.getTitle() != null && !space.getTitle().isEmpty()){
                logo.setVisibility(View.GONE);
                title.setText(space.getTitle());
            }
        } else {
            // The header is shown again when a recycled holder is bound to a space that shows a
            // title.
            main.setVisibility(View.GONE);
        }


        // gestione del layoutmanager
        final SliderLayoutManager layoutManager = new SliderLayoutManager(App.getContext(), LinearLayoutManager.HORIZONTAL, false);

        // With no boxes the method returns after the header, and the banner, indicator and pager
        // are not updated.
        if (space.getSpaceItemBoxList() == null || space.getSpaceItemBoxList().size() == 0) {
            Log.e(TAG, "bindingCard() empty space.getSpaceItemBoxList()");
            return;
        }


        // The first box alone decides the special banner: its lower-cased category gives the color
        // and its subcategory the text.
        final DDGSpaceBox scoop = space.getSpaceItemBoxList().get(0);
        if(scoop.isSpecial()){
            speciale.setVisibility(View.VISIBLE);
            int color = ColorManager.getSectionColor(App.getContext(), scoop.getCategory().toLowerCase());
            speciale.setBackgroundColor(color);
            title_speciale.setText(scoop.getSubCategory());
            title_speciale.setTypeface(FontManager.getRubikMediumFontFace());
        } else {
            speciale.setVisibility(View.GONE);
        }

        indicator.setLayoutManager(layoutManager);
        final PageIndicatorAdapter indAdapter = new PageIndicatorAdapter(space.getSpaceItemBoxList().size());
        // The indicator adapter is attached to the indicator in this bind.
        indicator.setAdapter(indAdapter);
        // A single box hides the indicator; with 4 boxes it stays, with an adapter built for size
        // 4.
        if (space.getSpaceItemBoxList().size() <= 1) {
            Log.d(TAG, "bindingCard() disable page indicator");
            indicator.setVisibility(View.GONE);
        }

        //ridimensiono il view pager
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // The pager height comes from the same display-height helper used by the other slider
        // holders.
        layoutParams.height = Utils.getHeightToDisplay(MainActivity.Companion.getInstance());
        mViewPager.setLayoutParams(layoutParams);

        final SliderAdapter adapter = new SliderAdapter(space.getSpaceItemBoxList());
        // The pages come from the same box list that setBackgroundPosition indexes, so a page
        // position maps directly to a box.
        final ScreenSlidePagerAdapter mPagerAdapter =
                new ScreenSlidePagerAdapter(MainActivity.Companion.getFMSupport(),
                        space.getSpaceItemBoxList());

        mViewPager.setAdapter(mPagerAdapter);

        // onPageSelected reports only later changes of page, so the color for the first page is
        // applied here directly.
        setBackgroundPosition(space, 0); //set backgroud corrente


        // Listeners from earlier binds are removed, so only the listener for this space runs.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, String.valueOf(position));
                indAdapter.setSelectedPosition(position);
                // For example, selecting page 2 selects index 2 in the indicator and colors the
                // body with the third box's section color.
                setBackgroundPosition(space, position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Moves the pager to the first page with a smooth scroll, matching the background set
        // above.
        mViewPager.setCurrentItem(0, true);


        adapter.setOnPositionChanged(new SliderListener() {
            @Override
            public void onPositionChanged(int position) {

            }
        });



    }

    private void setBackgroundPosition(DDGSpaceItem space, int pos) {
        // pos must be a valid index into the box list; the callers pass 0 after the list was
        // checked non-empty, or a position reported by the pager.
        DDGSpaceBox scoop = space.getSpaceItemBoxList().get(pos);
        int color = ColorManager.getSectionColor(App.getContext(), scoop.getCategory().toLowerCase());
        body.setBackgroundColor(color);
    }

    /**
     * carica l'url dell'immagina passata ritornando le callback dei successo/insuccesso
     *
     * @param url
     */
    private void loadLogo(@NonNull String url, @NonNull ImageView imageholder) {

        // Failures only log: neither the asynchronous onError nor a caught
        // IllegalArgumentException, thrown for example for an empty path, loads a fallback image.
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

        // Indicator width is 20 units per page times the integer display scale (18 in
        // SliderViewHolder); for example, 4 pages at scale 2 give 160 pixels.
        params.width = 20 * size * scale;

        indicator.setLayoutParams(params);
    }


}
