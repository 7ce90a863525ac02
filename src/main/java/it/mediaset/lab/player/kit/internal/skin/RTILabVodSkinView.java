/*
 * Adds a related-contents bottom sheet to the VOD skin, shown only in fullscreen.
 * setDefaultRelatedContentItem stores the list, and showRelatedContents lazily builds a
 * NestedScrollView holding a horizontal RecyclerView under a CustomBottomSheetBehavior whose
 * callback fades the skin as the sheet slides. Leaving fullscreen tears the container down, so the
 * next fullscreen builds it again. Touches, new content, shown controls and item picks collapse
 * the sheet through updateSheetState, and the expand and collapse hooks pause and resume auto-hide
 * and the progress ticker.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import it.obvara.tgcom.R;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.player.kit.DefaultRelatedContentItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabVodSkinView extends RTILabBaseVodSkinView implements OnItemRecyclerClickListener<DefaultRelatedContentItem> {

    /**
     * Generated once when the class loads and shared by every instance; listed in bingeViewIds so
     * the sheet is toggled with the other binge views.
     */
    public static final int RELATED_CONTENT_ID = View.generateViewId();

    /**
     * Created on first need and set back to null when fullscreen ends.
     */
    public NestedScrollView relatedContainer;

    public RelatedContentAdapter relatedAdapter;
    /**
     * Kept even outside fullscreen so that entering fullscreen can show it.
     */
    public List<DefaultRelatedContentItem> relatedContents;
    /**
     * Read back from the container's layout params in showRelatedContents; null until then, which
     * updateSheetState and handleTouch check for.
     */
    public CustomBottomSheetBehavior sheetBehavior;
    public View relatedContentPlaceholder;
    /** The related contents the user picks from the sheet. */
    public final PublishSubject<DefaultRelatedContentItem> vodEventSubject = PublishSubject.create();
    /**
     * Collapses the sheet once the skin's fade-out animation ends.
     */
    public final Animator.AnimatorListener alphaListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            updateSheetState();
        }
    };

    public RTILabVodSkinView(Activity context, List disabledControls, int skinHeight) {
        super(context, disabledControls, skinHeight);
        // Acts only if sheetBehavior is already set at this point.
        updateSheetState();
    }

    @Override
    public final void initSeekBarIds() {

    }

    @Override
    public final void initToolbarIds() {

        bingeViewIds = Arrays.asList(R.id.content_info_view, R.id.action_buttons_container, R.id.controls, R.id.slider,
                R.id.time_container, R.id.volume, R.id.fullscreen, RELATED_CONTENT_ID);
    }

    @Override
    public final void initTitleIds() {
        endWithNextViewIds = Collections.singletonList(R.id.controls);
    }

    @Override
    public final void initSkipIds() {

    }

    @Override
    public final void bindViews() {
        super.bindViews();
        // The restart skin's fullscreen-off list without back_to_live.
        fullscreenOffViewIds = Arrays.asList(R.id.brand, R.id.title, R.id.parental, R.id.share);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {

    }

    public final void updateSheetState() {
        // Silently does nothing while the sheet has not been built.
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public final void showRelatedContents() {
        // Nothing is built or shown while the resizable view is activated.
        if (resizableView != null && resizableView.isActivated()) {
            return;
        }
        relatedContentPlaceholder = findViewById(R.id.related_content_placeholder);
        Context context = this.context;
        // Passes 15 dp in pixels, against 1 dp when fullscreen is left.
        setLayoutSize(0, PlayerSkinUtils.dpToPx(context, 15.0F));
        if (relatedContainer == null) {
            relatedContainer = new NestedScrollView(context);
            relatedContainer.setId(RELATED_CONTENT_ID);
        }
        // Contents are rebuilt only while the container is detached; removeAllViews keeps a second
        // RecyclerView from stacking up on a rebuild.
        if (!relatedContainer.isAttachedToWindow()) {
            relatedContainer.removeAllViews();
            int height = context.getResources().getDimensionPixelSize(R.dimen.related_content_item_height);
            int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_xlarge);
            // Height is one item row plus the xlarge margin: a 120 px row and a 32 px margin give
            // 152 px, and the 32 px margin becomes the collapsed peek height set below.
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + margin);
            layoutParams.setBehavior(new CustomBottomSheetBehavior());
            relatedContainer.setFillViewport(true);
            relatedContainer.setNestedScrollingEnabled(true);

            // Adding a view that already has a parent throws, so it is added only when it has
            // none.
            if (relatedContainer.getParent() == null) {
                addView(relatedContainer, layoutParams);
            }
            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_large);
            FrameLayout.LayoutParams recyclerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerLayoutParams.bottomMargin = margin;
            recyclerLayoutParams.leftMargin = horizontalMargin;
            recyclerLayoutParams.rightMargin = horizontalMargin;
            relatedContainer.addView(recyclerView, recyclerLayoutParams);
            // The params are read back from the container, so a container kept under a parent with
            // other params fails here with IllegalArgumentException.
            ViewGroup.LayoutParams params = relatedContainer.getLayoutParams();
            if (!(params instanceof CoordinatorLayout.LayoutParams)) {
                throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
            }
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (!(behavior instanceof CustomBottomSheetBehavior)) {
                throw new IllegalArgumentException("The view is not associated with CustomBottomSheetBehavior");
            }
            sheetBehavior = (CustomBottomSheetBehavior) behavior;
            sheetBehavior.setPeekHeight(margin);
            // Slide callbacks from the sheet drive the skin's alpha.
            sheetBehavior.setBottomSheetCallback(new CustomBottomSheetCallback(this));
            relatedAdapter = new RelatedContentAdapter();
            relatedAdapter.host = this;
            // Mode 4 binding; mode 3 would throw in onBindViewHolder.
            relatedAdapter.viewMode = 4;
            recyclerView.setAdapter(relatedAdapter);
        }

        if (relatedContainer.getVisibility() != View.VISIBLE) {
            relatedContainer.setVisibility(View.VISIBLE);
        }

        // The adapter shares this list reference, and the whole data set is refreshed on every
        // call.
        relatedAdapter.items = relatedContents;
        relatedAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onDimensionRequested(int width, int height) {
        return false;
    }

    @Override
    public final void onFullscreenChanged() {
        if (fullscreen) {
            // A null or empty list leaves the sheet unbuilt.
            if (relatedContents != null && !relatedContents.isEmpty()) {
                showRelatedContents();
            }
        } else {
            setLayoutSize(0, PlayerSkinUtils.dpToPx(context, 1.0F));
            if (relatedContainer != null) {
                relatedContainer.removeAllViews();
                removeView(relatedContainer);
                relatedContainer = null;
            }
        }
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        if (sheetBehavior != null) {
            // With the sheet collapsed, a finger lift is handled as a normal skin touch release.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && event.getAction() == MotionEvent.ACTION_UP) {
                onTouchRelease();
            } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && event.getAction() == MotionEvent.ACTION_DOWN) {
                if (controlsVisible) {
                    // Cancelling first stops a running fade from competing with this one.
                    animate().cancel();
                    animate().setListener(alphaListener).alpha(0);
                    animate().setDuration(100);
                    animate().setStartDelay(200);
                } else {
                    showControls();
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            onTouchRelease();
        }
    }

    /** The controls stay up while the related contents sheet opens. */
    public final void beforeSheetExpanded() {
        cancelAutoHide();
    }

    /** The progress ticker pauses while the sheet is open. */
    public final void afterSheetExpanded() {
        cancelTickTimer();
    }

    /** Back to normal playback controls once the sheet is closed. */
    public final void onSheetCollapsed() {
        startProgressTicker();
        scheduleAutoHide();
    }

    @Override
    public final void onNextContentStart() {
        // Each new content starts with the sheet collapsed.
        updateSheetState();
    }

    @Override
    public final void setControlsVisibility(String tag, boolean visible) {
        super.setControlsVisibility(tag, visible);
        // Showing controls collapses the sheet; hiding them leaves it as it is.
        if (visible) {
            updateSheetState();
        }
    }

    @Override
    public void setDefaultRelatedContentItem(List<DefaultRelatedContentItem> relatedContentItem) {
        // When the relatedContentsMenu feature is disabled the list is dropped, not stored.
        if (!disabledFeatureTags.contains("relatedContentsMenu")) {
            relatedContents = relatedContentItem;
            // Outside fullscreen the list waits for onFullscreenChanged to show it.
            if (fullscreen) {
                showRelatedContents();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vod_skin;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // Unlike the restart skin, always goes through the superclass.
        super.setFullscreen(fullscreen);
        updateWatchLaterVisibility();
    }

    /**
     * Fades the skin controls as the sheet slides and lets the sheet reach this skin on state
     * changes.
     */
    public static class CustomBottomSheetCallback extends CustomBottomSheetBehavior.BottomSheetCallback {
        public final RTILabVodSkinView skinView;

        public CustomBottomSheetCallback(RTILabVodSkinView skinView) {
            this.skinView = skinView;
        }

        @Override
        public void onSlide(float slideOffset) {
            // Alpha is |offset - 1|: collapsed (0) gives 1, half open (0.5) gives 0.5, fully
            // expanded (1) gives 0, so the controls vanish as the sheet opens.
            skinView.setAlphaOnSkinElement(Math.abs(slideOffset - 1));
        }
    }
}
