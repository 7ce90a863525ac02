/*
 * Live-stream player skin that, in fullscreen, adds a sliding side panel listing channels and
 * keeps the other skin controls moving with it. onFullscreenChanged builds the panel through
 * showSideMenu when channels were supplied, and tears it down through hideSideMenu when fullscreen
 * ends. setDefaultLiveContentItem stores the channel list and the current index, which
 * scrollToCurrentChannel uses to position the list. While the panel exists and is closed,
 * superInterceptTouch replaces normal touch handling with its own hit tests on skin views. The
 * restart view is shown only when restart is enabled and the skin is fullscreen, and both setters
 * recompute this.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wunderlist.slidinglayer.SlidingLayer;

import io.reactivex.Observable;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.ChannelInfo;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabImageButton;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabLiveSkinView extends RTILabBaseLiveSkinView implements OnItemRecyclerClickListener<ChannelInfo> {

    /**
     * Starting channel index, used until setDefaultLiveContentItem finds the current channel.
     */
    public static final int DEFAULT_INDEX = 0;

    public final RTILabImageButton volumeButton;
    public final RTILabImageButton fullscreenButton;
    public final View contentInfoView;
    public final View actionButtonsContainer;
    public final View restartView;
    /**
     * Adapter and layout manager are created only in showSideMenu; they stay null until the panel
     * is first built, and scrollToCurrentChannel needs both.
     */
    public LiveContentAdapter channelAdapter;
    public LinearLayoutManager channelLayoutManager;

    public List<ChannelInfo> channels;
    public int currentChannelIndex = DEFAULT_INDEX;
    /**
     * Non-null only while the side panel is attached; several methods use its nullness to tell
     * whether the panel exists, and hideSideMenu clears it so the next showSideMenu builds a fresh
     * panel.
     */
    public SlidingLayer slidingLayer;
    public ImageView arrowView;
    /**
     * Combined with fullscreen to decide whether the restart view is visible.
     */
    public boolean restartEnabled;

    /**
     * Any of these ids absent from the inflated layout leaves its field null; followPanel and
     * animateView skip null views.
     */
    public RTILabLiveSkinView(Activity activity, List disabledFeatureTags, int rewindStepSec) {
        super(activity, disabledFeatureTags, rewindStepSec);
        volumeButton = findViewById(R.id.volume);
        fullscreenButton = findViewById(R.id.fullscreen);
        contentInfoView = findViewById(R.id.content_info_view);
        actionButtonsContainer = findViewById(R.id.action_buttons_container);
        restartView = findViewById(R.id.restart);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_skin;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void bindViews() {
        fullscreenOffViewIds = Arrays.asList(R.id.brand, R.id.title, R.id.parental);
    }

    @Override
    public final void onElementAction(String action) {
        // Three actions are handled here and return early; any other action falls through to the
        // base class handler.
        switch (action) {
            case "signLanguage":
                this.volumeSubject.onNext(EMPTY_EVENT);
                return;
            case "restart":
                this.fullscreenSubject.onNext(EMPTY_EVENT);
                return;
            case "showCameraSelectionDialog":
                this.retrySubject.onNext(EMPTY_EVENT);
                return;
        }
        super.onElementAction(action);
    }

    @Override
    public final void onAlphaAnimationEnd(boolean active) {
        super.onAlphaAnimationEnd(active);
        // When the skin's alpha animation ends while the side panel is open, the panel's layer
        // state is reset through setLayerState.
        if (slidingLayer != null && slidingLayer.isOpened()) {
            slidingLayer.setLayerState(0, false, false);
        }
    }

    /**
     * Refreshes the panel list with the current channels and scrolls so the current channel sits
     * near the middle; requires showSideMenu to have created channelAdapter and
     * channelLayoutManager.
     */
    public final void scrollToCurrentChannel() {
        channelAdapter.items = channels;
        channelAdapter.notifyDataSetChanged();
        Resources resource = context.getResources();
        float sideContentItemHeight = resource.getDimensionPixelSize(R.dimen.side_channel_item_height);

        DisplayMetrics displayMetrics = resource.getDisplayMetrics();
        // The screen height is converted to dp and then passed to dpToPx before being divided by
        // the item height.
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        // Number of items shown before the current one so that it ends up centered
        int beforeAfterItems = (int) Math.ceil((Math.round(PlayerSkinUtils.dpToPx(context, dpHeight) / sideContentItemHeight) - 1) / 2.0);
        // Example: with a converted height of 1080 px and 120 px items, round(9) - 1 = 8 and
        // ceil(8 / 2) = 4, so channel 6 scrolls to start index 2 while channel 2 clamps to 0, the
        // top of the list.
        int startIndex = Math.max(0, currentChannelIndex - beforeAfterItems);
        // An offset of 0 puts startIndex right at the top edge of the list.
        channelLayoutManager.scrollToPositionWithOffset(startIndex, 0);
    }

    /** A tap on a channel of the side panel is published on channelClickSubject. */
    public final void onChannelSelected(int position, ChannelInfo channel) {
        // A null channel is ignored and nothing is emitted.
        if (channel != null) {
            channelClickSubject.onNext(channel);
        }
    }

    @Override
    public void setDefaultLiveContentItem(List<ChannelInfo> channels) {
        // Does nothing when the liveChannelsMenu feature is disabled, which leaves channels null
        // so onFullscreenChanged never builds the panel.
        if (!disabledFeatureTags.contains("liveChannelsMenu")) {
            this.channels = channels;
            // The index is that of the first element passing the SkinEventMapper filter; indexOf
            // returns the first equal element, so duplicates resolve to the earliest one.
            // blockingFirst throws if no channel passes, after channels has already been replaced.
            currentChannelIndex = (Integer) Observable.fromIterable(channels).filter(new SkinEventMapper(11)).map(this.channels::indexOf).blockingFirst();
            // If already fullscreen, the panel is shown or rescrolled at once to the new current
            // channel.
            if (fullscreen) {
                showSideMenu();
            }
        }
    }

    @Override
    public void setFullscreen(boolean isFullscreen) {
        super.setFullscreen(isFullscreen);
        // Restart visibility is recomputed after the base call with the same rule
        // setRestartEnabled applies, so the order of the two setters does not matter.
        setViewVisibleByTag("restart", restartEnabled && this.fullscreen);
    }

    /**
     * Builds the panel only once; later calls just refresh the list and rescroll.
     */
    public final void showSideMenu() {
        if (slidingLayer != null) {
            scrollToCurrentChannel();
            return;
        }
        Resources resources = context.getResources();
        int sideContentImageContainerWidth = resources.getDimensionPixelSize(R.dimen.side_channel_image_container_dimen);
        // The related-content placeholder becomes the resizable view, and setLayoutSize is applied
        // with the panel's image column width.
        this.resizableView =  findViewById(R.id.related_content_placeholder);
        setLayoutSize(sideContentImageContainerWidth, 0);
        int skinButtonSquareDimen = getResources().getDimensionPixelSize(R.dimen.skin_button_dimen);
        int buttonsMargin = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        // panelOffset is the sum of image column, margin and one skin button, and is handed to the
        // panel as its offset distance.
        int panelOffset = sideContentImageContainerWidth + buttonsMargin + skinButtonSquareDimen;
        int width = PlayerSkinUtils.dpToPx(context, (int) (context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density));
        int height = PlayerSkinUtils.dpToPx(context, (int) (context.getResources().getDisplayMetrics().heightPixels / context.getResources().getDisplayMetrics().density));
        // The panel takes the longer screen side divided by 2.5 in either orientation: on
        // 1920x1080 that is 768 px, and with a panelOffset of 300 the hiddenOffset below is 468.
        int sidePanelWidth = (int) (Math.max(height, width) / 2.5);
        // Horizontal shift applied to the skin buttons while the panel is closed
        int hiddenOffset = sidePanelWidth - panelOffset;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so CoordinatorLayout params can be set before addView.
        slidingLayer = (SlidingLayer) layoutInflater.inflate(R.layout.sliding_panel, this, false);
        slidingLayer.setLayoutTransition(new LayoutTransition());

        // While the panel moves, the skin views follow it between the places onOpened and onClosed
        // give them: absoluteScroll runs from 0 (opened) to hiddenOffset (closed).
        slidingLayer.setOnScrollListener(absoluteScroll -> {
            // Example: hiddenOffset 400 and absoluteScroll 100 give closedFraction 0.25, so
            // buttons shift by -100 and fade to alpha 0.75. A non-positive hiddenOffset would
            // divide by zero or invert the range, so it is treated as fully closed.
            float closedFraction = hiddenOffset > 0 ? Math.min(1f, absoluteScroll / (float) hiddenOffset) : 1f;
            followPanel(volumeButton, -hiddenOffset * closedFraction, 1f - closedFraction);
            followPanel(fullscreenButton, -hiddenOffset * closedFraction, 1f - closedFraction);
            // Content info and restart only fade; they are never shifted sideways.
            followPanel(contentInfoView, 0f, 1f - closedFraction);
            followPanel(actionButtonsContainer, -hiddenOffset * closedFraction, 1f - closedFraction);
            followPanel(restartView, 0f, 1f - closedFraction);
        });
        slidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public final void onOpened() {
                RTILabLiveSkinView skinView = RTILabLiveSkinView.this;
                // The state is checked again before animating, so the callback acts only if the
                // layer actually ended up opened.
                if (skinView.slidingLayer.isOpened()) {
                    animateView(skinView, skinView.volumeButton, 0, 1);
                    animateView(skinView, fullscreenButton, 0, 1);
                    animateView(skinView, contentInfoView, 0, 1);
                    animateView(skinView, actionButtonsContainer, 0, 1);
                    animateView(skinView, restartView, 0, 1);
                    if (skinView.arrowView != null) {
                        skinView.arrowView.animate().rotation(180).start();
                    }
                    // The progress ticker runs only while the panel is open; onClosed cancels it.
                    skinView.startProgressTicker();
                }
            }

            @Override
            public final void onClosed() {
                RTILabLiveSkinView skinView = RTILabLiveSkinView.this;
                if (!skinView.slidingLayer.isOpened()) {
                    // Closed targets match the scroll listener at closedFraction 1: buttons
                    // shifted left by hiddenOffset and every followed view transparent.
                    animateView(skinView, volumeButton, -hiddenOffset, 0);
                    animateView(skinView, fullscreenButton, -hiddenOffset, 0);
                    animateView(skinView, contentInfoView, 0, 0);
                    animateView(skinView, actionButtonsContainer, -hiddenOffset, 0);
                    animateView(skinView, restartView, 0, 0);
                    if (skinView.arrowView != null) {
                        skinView.arrowView.animate().rotation(0).start();
                    }
                    skinView.cancelTickTimer();
                }
            }
        });

        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(sidePanelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored to the end edge and vertically centred, spanning full height at the computed
        // panel width.
        layoutParams.gravity = Gravity.END|Gravity.CENTER_VERTICAL;
        slidingLayer.setLayoutParams(layoutParams);
        addView(slidingLayer);
        slidingLayer.setStickTo(-1);
        slidingLayer.setShadowSize(0);
        slidingLayer.setShadowDrawable(null);
        slidingLayer.setOffsetDistance(panelOffset);
        arrowView = slidingLayer.findViewById(R.id.arrow);
        arrowView.setOnClickListener(new ClickActionListener(this, 1));
        RecyclerView sideRecyclerView = slidingLayer.findViewById(R.id.side_recycler_view);
        channelLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        sideRecyclerView.setLayoutManager(channelLayoutManager);
        // The list's own size is declared independent of adapter contents, so data changes do not
        // force it to remeasure itself.
        sideRecyclerView.setHasFixedSize(true);
        channelAdapter = new LiveContentAdapter();
        channelAdapter.liveSkinView = this;
        sideRecyclerView.setAdapter(channelAdapter);
        // First positioning happens only once the adapter and layout manager exist.
        scrollToCurrentChannel();
    }

    public final void hideSideMenu() {
        // Runs even when no panel exists; the panel's children are removed before the panel is
        // detached, and clearing the field makes the next showSideMenu rebuild everything,
        // including a new adapter.
        setLayoutSize(PlayerSkinUtils.dpToPx(context, 1.0F), 0);
        if (slidingLayer != null) {
            slidingLayer.removeAllViews();
            removeView(slidingLayer);
            slidingLayer = null;
        }
    }

    @Override
    public final boolean onDimensionRequested(int dimension, int durationMillis) {
        return false;
    }

    @Override
    public final boolean superInterceptTouch(MotionEvent ev) {
        // Normal interception applies when no panel exists or it is open.
        if (slidingLayer == null || slidingLayer.isOpened()) {
            return super.superInterceptTouch(ev);
        }
        // With the panel closed, touches are resolved by hand: the first touchable view, in
        // getTouchableViews order, whose bounds contain the raw screen point decides the outcome.
        ArrayList<View> touchableViews = PlayerSkinUtils.getTouchableViews(this);
        for (View touchableView : touchableViews) {
            if (touchableView instanceof MediaRouteButton || touchableView instanceof RTILabImageButton || touchableView instanceof RTILabTextView) {
                if (PlayerSkinUtils.isPointInView(touchableView, ev.getRawX(), ev.getRawY())) {
                    // A hit on a route button, image button or text view triggers its click and
                    // returns performClick's result.
                    return touchableView.performClick();
                }
            } else if (touchableView.getId() == R.id.side_view_container) {
                if (PlayerSkinUtils.isPointInView(touchableView, ev.getRawX(), ev.getRawY())) {
                    // If the first child is not visible, the touch only calls
                    // setAlphaOnSkinElement(0) and returns true; otherwise the base handling runs.
                    if (getChildAt(0).getVisibility() != View.VISIBLE) {
                        setAlphaOnSkinElement(0);
                        return true;
                    }
                    return super.superInterceptTouch(ev);
                }
            }
        }
        // A point outside every matching view returns true.
        return true;
    }

    @Override
    public final void onPlayingChanged(boolean isPlaying) {
        setButtonImage(isPlaying ? R.drawable.player_kit_ic_lse_full : R.drawable.player_kit_ic_lse_empty, "signLanguage");
    }

    @Override
    public void setSignLanguageVisible(boolean visible) {
        setViewVisibleByTag("signLanguage", visible);
    }

    @Override
    public void setRestartEnabled(boolean isRestartEnabled) {
        this.restartEnabled = isRestartEnabled;
        // Stored so later setFullscreen calls can reapply the same rule.
        setViewVisibleByTag("restart", restartEnabled && fullscreen);
    }

    @Override
    public final void onFullscreenChanged() {
        if (fullscreen) {
            // Entering fullscreen shows the panel only when a non-empty channel list was supplied;
            // leaving fullscreen always removes it.
            if (channels != null && !channels.isEmpty()) {
                showSideMenu();
            }
        } else {
            hideSideMenu();
        }
    }

    /**
     * Sets position and alpha immediately, for frame-by-frame tracking while the panel is dragged;
     * null views are skipped.
     */
    private static void followPanel(View view, float translationX, float alpha) {
        if (view != null) {
            view.setTranslationX(translationX);
            view.setAlpha(alpha);
        }
    }

    /**
     * Animates to the given targets over 350 ms; null views are skipped.
     */
    public static void animateView(RTILabLiveSkinView skinView, View view, float translationX, float alpha) {
        if (view != null) {
            view.animate().translationX(translationX).alpha(alpha).setDuration(350L).start();
        }
    }

}
