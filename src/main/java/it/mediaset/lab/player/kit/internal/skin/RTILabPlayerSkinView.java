/*
 * Inflates the layout named by getLayoutId into itself and walks every descendant once, giving
 * base views the click listener and setting up cast buttons and preview seek bars. User actions
 * leave as emissions on the public subjects, and the host feeds player state back through the
 * setters. Which controls show depends on shared flags (playing, loading, seeking, floating,
 * inactivityPending and others) and on a Handler that hides the controls 3 s after
 * scheduleAutoHide or scheduleHideIfIdle and shows the inactivity alert on request. Per-event
 * lists of view ids are hidden through setViewsVisibleFor, while setViewVisible keeps views whose
 * tags are disabled or deactivated hidden. release cancels the ticker, the timers, pending handler
 * messages, the loading subscription and the layout listener.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.PlayerKitUtil;
import it.mediaset.lab.player.kit.internal.FilmstripInfo;
import it.mediaset.lab.player.kit.internal.PlayerControls;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabBaseView;
import it.mediaset.lab.player.kit.internal.skin.view.RTILabImageButton;
import it.mediaset.lab.sdk.internal.Functions;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base player skin view that holds common UI behaviour: visibility control,
 * positions, actions and skin-level state handling.
 */
public abstract class RTILabPlayerSkinView extends CoordinatorLayout implements PlayerControls {

    /**
     * setLayoutSize does nothing while this is null, and its layout params must be
     * ConstraintLayout.LayoutParams because they are cast to that type.
     */
    public View resizableView;
    public final View rootView;
    /**
     * Set by setControlsVisibility and animateControls; in floating mode animateControls always
     * sets it true, so fullyVisible carries the real state there.
     */
    public boolean controlsVisible;
    public boolean playing;
    public boolean loading;
    public boolean fullscreen;
    public boolean floating;
    /**
     * Set by applyAlpha and true only when the alpha passed is exactly 1.
     */
    public boolean fullyVisible;
    public boolean watchListEnabled;
    public boolean inWatchlist;
    public boolean timeVisible;
    public boolean seeking;
    /**
     * While true, scheduleAutoHide and scheduleHideIfIdle post no hide message and onTouchRelease
     * always shows the controls; dismissInactivityAlert clears it.
     */
    public boolean inactivityPending;


    /**
     * startProgressTicker only runs when this is above zero.
     */
    public final int skinId;

    /**
     * Only the latest ticker subscription is kept, because startProgressTicker disposes the
     * previous one before subscribing again.
     */
    @Nullable
    public Disposable tickDisposable;

    @Nullable
    public CountDownTimer inactivityTimer;

    /**
     * While non-null, scheduleHideIfIdle posts no hide message.
     */
    @Nullable
    public InactivityAlertView inactivityAlert;

    @Nullable
    public CountDownTimer hideTimer;

    @Nullable
    public CallbackCompletableObserver stateDisposable;

    public final TextView currentTimeView;
    /**
     * Pixel widths of "00:00" and "8:00:00" in the current-time paint; setCurrentTime uses the
     * long one as minimum width for strings longer than 5 characters, such as "1:02:03".
     */
    public int shortTimeWidth;
    public int longTimeWidth;

    /**
     * Shared payload for the subjects whose events carry no data.
     */
    public static final Object EMPTY_EVENT = new Object();


    public final Context context;

    @Nullable
    public LayoutSizeListener layoutListener;

    // UI configuration
    public List<Integer> loadingViewIds = Collections.emptyList();
    /**
     * setViewsVisibleFor hides the views in one of these id lists when the matching HideEvent
     * becomes active; all lists start empty, so an event changes nothing until bindViews or a
     * subclass fills its list.
     */
    public List<Integer> sliderDraggingViewIds = Collections.emptyList();
    public List<Integer> endWithNextViewIds = Collections.emptyList();
    public List<Integer> bingeViewIds = Collections.emptyList();
    public List<Integer> restartEndedViewIds = Collections.emptyList();
    public List<Integer> ctaViewIds = Collections.emptyList();
    public List<Integer> fullscreenOffViewIds = Collections.emptyList();
    public List<Integer> floatingViewIds = Collections.emptyList();
    public List<Integer> reducedViewIds = Collections.emptyList();
    /**
     * setViewVisible never shows a view whose tag is in this list.
     */
    public List<String> disabledFeatureTags = Collections.emptyList();

    /**
     * Holds tags last passed to setTagActive with active false; setViewVisible keeps views
     * carrying these tags hidden.
     */
    public final HashSet<String> activeTags = new HashSet<>();
    public final String skinTag;


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view;
     * HIDE_CONTROLS arrives 3000 ms after it is posted.
     */
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_CONTROLS:
                    hideControls();
                    break;
                case MSG_INACTIVITY_SHOW:
                    // Hides every direct child except one whose tag matches "tagInactivityView"
                    // ignoring case, then shows the alert and starts its countdown.
                    setControlsVisibility("tagInactivityView", false);
                    if (inactivityAlert != null && inactivityTimer != null) {
                        inactivityAlert.setVisibility(VISIBLE);
                        inactivityTimer.start();
                    }
                    break;
            }
        }
    };

    private static final int HIDE_CONTROLS = 1;
    private static final int MSG_INACTIVITY_SHOW = 4;

    /**
     * PublishSubject only delivers events emitted after an observer subscribes, so the host must
     * subscribe before user actions can reach it.
     */
    public final PublishSubject playSubject = PublishSubject.create();
    public final PublishSubject pauseSubject = PublishSubject.create();
    public final PublishSubject addToWatchlistSubject = PublishSubject.create();
    public final PublishSubject removeFromWatchlistSubject = PublishSubject.create();
    public final PublishSubject previousSubject = PublishSubject.create();
    public final PublishSubject nextSubject = PublishSubject.create();
    public final PublishSubject settingsSubject = PublishSubject.create();
    public final PublishSubject seekSubject = PublishSubject.create();
    public final PublishSubject muteSubject = PublishSubject.create();
    public final PublishSubject actionSubject = PublishSubject.create();
    /**
     * Emits on every call to setControlsVisibility or animateControls, including repeats of the
     * same value.
     */
    public final PublishSubject visibilitySubject = PublishSubject.create();

    /**
     * A BehaviorSubject replays its latest value, so observeLoadingState sees the current loading
     * state even when it subscribes late.
     */
    public final BehaviorSubject loadingSubject = BehaviorSubject.create();

    /**
     * Routes clicks from every RTILabBaseView in the layout to onElementAction with the view's
     * action string.
     */
    public final PlayerElementInteractionListener interactionListener = new PlayerElementInteractionListener() {
        @Override
        public void onInteraction(@NonNull String action) {
            onElementAction(action);
        }
    };

    public RTILabPlayerSkinView(int skinId, @NonNull Context context, String skinTag, List<String> disabledFeatures) {
        super(context, null);
        this.context = context;
        this.skinId = skinId;
        this.skinTag = skinTag;
        // The skin takes focus itself and blocks focus for its descendants; onAttachedToWindow
        // requests focus once it is attached.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added with MATCH_PARENT params so the layout fills this
        // view.
        rootView = inflater.inflate(getLayoutId(), this, false);
        addView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Each descendant is wired by its type: base views get the listener, cast buttons are set
        // up, and preview seek bars get drag handling.
        List<View> viewList = PlayerSkinUtils.getAllChildren(rootView);
        for (View v : viewList) {
            if (v instanceof RTILabBaseView) {
                ((RTILabBaseView) v).setListener(interactionListener);
            } else if (v instanceof MediaRouteButton) {
                setupCastButton((MediaRouteButton) v);
            } else if (v instanceof RTILabPreviewSeekBar) {
                setupSlider((RTILabPreviewSeekBar) v);
            }
        }
        // The time widths stay 0 when the layout has no view tagged "currentTime".
        currentTimeView = findViewWithTag("currentTime");
        if (currentTimeView != null) {
            Paint paint = PlayerSkinUtils.getPaint(currentTimeView);
            shortTimeWidth = (int) paint.measureText("00:00");
            longTimeWidth = (int) paint.measureText("8:00:00");
        }

        // bindViews and the setters below run from this base constructor, before a subclass's own
        // field initialisers have run.
        bindViews();
        // With playing and loading still false, setPaused(true) sees no change and restores the
        // loading-hidden views; setLoading(true) then sees a change, shows the controls and
        // reveals the loader.
        setPaused(true);
        setLoading(true);
        setLanguageSettingsVisible(false);
        // Runs last so the recorded tags keep those views hidden during every later visibility
        // change.
        setDisabledFeatureViews(disabledFeatures);
    }

    /**
     * Null margins leave that side unchanged; start and end margins are used, so they follow
     * layout direction; views without MarginLayoutParams are ignored.
     */
    public static void setMargins(@Nullable View v, @Nullable Integer marginLeft, @Nullable Integer marginRight, @Nullable Integer marginBottom) {
        if (v == null || !(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if (layoutParams != null) {
            if (marginLeft != null) {
                layoutParams.setMarginStart(marginLeft);
            }
            if (marginRight != null) {
                layoutParams.setMarginEnd(marginRight);
            }
            if (marginBottom != null) {
                layoutParams.bottomMargin = marginBottom;
            }
            v.setLayoutParams(layoutParams);
        }
    }

    private void setupCastButton(@NonNull MediaRouteButton button) {
        Context ctx = context;
        Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.player_kit_ic_cast);
        if (drawable != null) {
            button.setRemoteIndicatorDrawable(drawable);
        }
        // Any exception from the cast setup is swallowed, so construction continues with the
        // button left as configured above.
        try {
            CastButtonFactory.setUpMediaRouteButton(ctx.getApplicationContext(), button);
        } catch (Exception ignore) {
        }
    }


    private void setupSlider(@NonNull RTILabPreviewSeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                // Only a user drag updates the time text here, since setPosition returns early
                // while seeking.
                if (seeking) {
                    setCurrentTime(PlayerKitUtil.formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
                onSeekStart(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                // Restores the views hidden for dragging, then sends an END event with the bar's
                // progress in milliseconds; seeking is cleared before auto-hide and the ticker
                // resume.
                setViewsVisibleFor(HideEvent.SLIDER_DRAGGING, false, true);
                final RTILabPreviewSeekBar seek = findViewWithTag((String) seekBar.getTag());
                if (seek != null) {
                    seekSubject.onNext(new AutoValue_SeekEvent(SeekEvent.Kind.END, SeekEvent.Source.SEEK_BAR, (long) seek.getProgress(), null));
                }
                seeking = false;
                scheduleAutoHide();
                startProgressTicker();
            }
        });
    }

    /**
     * Hides the slider-dragging views with a fade, sends a START event without a position, and
     * stops auto-hide and the ticker so neither overrides the drag.
     */
    public void onSeekStart(RTILabPreviewSeekBar seekBar) {
        setViewsVisibleFor(HideEvent.SLIDER_DRAGGING, true, true);
        if (interactionListener != null) {
            if (findViewWithTag((String) seekBar.getTag()) != null) {
                seekSubject.onNext(new AutoValue_SeekEvent(SeekEvent.Kind.START, SeekEvent.Source.SEEK_BAR, null, null));
            }
            seeking = true;
            cancelAutoHide();
            cancelTickTimer();
        }
    }

    /**
     * Used in floating mode instead of fading the whole skin: every descendant fades except
     * floating-list views, the "close" view and the root, and the background is swapped.
     */
    public final void applyAlpha(float alpha) {
        final View view = rootView;
        // Only exactly 1 counts as visible; a value such as 0.99 hides the children.
        boolean visible = alpha == 1F;
        fullyVisible = visible;
        for (View v : PlayerSkinUtils.getAllChildren(view)) {
            if (floatingViewIds.contains(v.getId())
                    || "close".equals(v.getTag())
                    || v.getId() == view.getId()) {
                continue;
            }
            setViewVisible(v, visible, true);
        }

        if (visible) {
            view.setBackgroundResource(R.drawable.skin_background);
        } else {
            view.setBackgroundColor(0);
        }

        // canAutoHide returning false allows auto-hide, so a fully visible floating skin schedules
        // its 3 s hide here.
        if (visible && !canAutoHide()) {
            scheduleHideIfIdle();
        }
    }

    public final void animateAlpha(RTILabPlayerSkinView view, float alpha) {
        boolean visible = alpha == 1F;
        int duration = visible ? 850 : 600;
        // Fades in over 850 ms and out over 600 ms; the listener is cleared on end and cancel so
        // it does not stay attached to the view's animator for later animations.
        view.animate().setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator anim) {
                super.onAnimationCancel(anim);
                view.animate().setListener(null);
            }

            @Override
            public void onAnimationEnd(Animator anim) {
                view.animate().setListener(null);
                onAlphaAnimationEnd(visible);
                super.onAnimationEnd(anim);
            }
        }).alpha(alpha);
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * After a fade the inflated layout becomes GONE when hidden, so it no longer takes touches,
     * and VISIBLE when shown.
     */
    public void onAlphaAnimationEnd(boolean visible) {
        setSkinChildVisibility(visible);
        if (visible && !canAutoHide()) {
            scheduleHideIfIdle();
        }
    }

    /**
     * When overridden to return {@code true} the controls are not hidden automatically after a delay.
     */
    public boolean canAutoHide() {
        return false;
    }

    public boolean canFloat() {
        return false;
    }

    /**
     * Replaces any pending hide with a new 3 s one, unless an inactivity alert is pending or
     * present.
     */
    public final void scheduleHideIfIdle() {
        if (!inactivityPending && inactivityAlert == null) {
            cancelAutoHide();
            messageHandler.sendEmptyMessageDelayed(HIDE_CONTROLS, 3000L);
        }
    }

    private void setPlaying(boolean playing) {
        // A pause icon appears while playing and a play icon while paused, on both the big and
        // small buttons.
        int playResId = playing ? R.drawable.player_kit_ic_bigpause : R.drawable.player_kit_ic_bigplay;
        setButtonImage(playResId, "bigPlay");
        int playResIdSmall = playing ? R.drawable.player_kit_ic_lightpause : R.drawable.player_kit_ic_lightplay;
        setButtonImage(playResIdSmall, "play");
    }


    public abstract int getLayoutId();

    /**
     * Exposes the CoordinatorLayout touch handling, since onTouchEvent here consumes every event
     * itself.
     */
    public final boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public boolean superInterceptTouch(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Final, so subclasses change interception by overriding superInterceptTouch instead.
        return superInterceptTouch(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Consuming every event keeps ACTION_UP arriving here, which is what toggles the controls.
        return true;
    }

    public void handleTouch(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onTouchRelease();
        }
    }

    /**
     * Any tap first removes the inactivity alert. Shown controls are hidden; hidden ones are
     * shown, as they also are while loading or pending inactivity, with a 3 s hide scheduled if
     * playback runs and is not loading. In floating mode fullyVisible decides instead of
     * controlsVisible.
     */
    public void onTouchRelease() {
        resetInactivity();
        if (!(canFloat() && floating ? fullyVisible : controlsVisible) || loading || inactivityPending) {
            showControls();
            if (playing && !loading) {
                scheduleAutoHide();
            }
        } else {
            hideControls();
        }
    }

    /** Fades the controls out; subclasses may keep them shown. */
    public void hideControls() {
        // The running fade is cancelled so the fade-out starts from the current alpha.
        animate().cancel();
        animateControls(0F);
    }

    public abstract void bindViews();

    public void setSkinChildVisibility(boolean visible) {
        // Only acts while the inflated layout is the single child; while the inactivity alert is
        // added there are two children and nothing changes.
        if (getChildCount() != 1) {
            return;
        }
        ViewGroup skinLayout = (ViewGroup) getChildAt(0);
        if (skinLayout != null) {
            skinLayout.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void release() {
        cancelTickTimer();
        if (inactivityTimer != null) {
            inactivityTimer.cancel();
            inactivityTimer = null;
        }
        // A null token removes every pending HIDE_CONTROLS and MSG_INACTIVITY_SHOW message.
        messageHandler.removeCallbacksAndMessages(null);
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (stateDisposable != null) {
            DisposableHelper.dispose(stateDisposable);
            stateDisposable = null;
        }
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Does nothing when no view has the tag or the view is not an RTILabImageButton.
     */
    public final void setButtonImage(int resId, String tag) {
        View view = findViewWithTag(tag);
        if (view instanceof RTILabImageButton) {
            ((RTILabImageButton) view).setImageResource(resId);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
        View parent = (View) getParent();
        if (parent != null) {
            // A new size listener is registered on each attach and removed on detach.
            layoutListener = new LayoutSizeListener(this, parent);
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Default answer is false; the base class never calls it.
     */
    public boolean onDimensionRequested(int width, int height) {
        return false;
    }

    public final void setEndWithNextVisible(boolean visible) {
        setViewsVisibleFor(HideEvent.END_WITH_NEXT, visible, true);
    }

    /**
     * Sets alpha on each direct child except one tagged "SlidingPanel" (any case) or a
     * NestedScrollView; image buttons turn unclickable at 0 and clickable from 0.6, so 0.3 leaves
     * clickability as it was.
     */
    public void setAlphaOnSkinElement(float alpha) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            String viewTag = (String) v.getTag();
            if (viewTag != null && viewTag.equalsIgnoreCase("SlidingPanel")  || v instanceof NestedScrollView) {
                continue;
            }
            v.setAlpha(alpha);
            List<View> viewList = PlayerSkinUtils.getAllChildren(v);
            for (View ch : viewList) {
                if (ch instanceof RTILabImageButton) {
                    if (alpha == 0.0f) {
                        ch.setClickable(false);
                    } else {
                        if (alpha >= 0.6f)
                            ch.setClickable(true);
                    }
                }
            }
        }
    }

    public void restartTicker(){
        startProgressTicker();
    }

    public void onPlayingChanged(boolean playing) {

    }
    public void onFullscreenChanged() {

    }

    public void setPaused(boolean paused) {
        // True when the state flips: playing true with paused true, or playing false with paused
        // false. A flip shows the controls, and a flip into playback while not loading schedules
        // the 3 s hide.
        final boolean didChange = playing == paused;
        if (didChange) {
            showControls();
        }
        playing = !paused;
        setPlaying(playing);
        if (playing && !loading) {
            if (didChange) {
                scheduleAutoHide();
            }
        } else if (!loading) {
            // Paused and not loading: the views hidden for loading are shown again.
            setViewsVisibleFor(HideEvent.LOADING, false, false);
        }
    }

    /**
     * The reload icons remain until the next setPaused call sets the play or pause icons again.
     */
    public void showReplay() {
        showControls();
        setButtonImage(R.drawable.player_kit_ic_bigreload, "bigPlay");
        setButtonImage(R.drawable.player_kit_ic_reload, "play");
        setViewsVisibleFor(HideEvent.LOADING, false, false);
    }

    /**
     * Ignored during a drag so the thumb stays where the user holds it; the seek bar's progress is
     * in milliseconds.
     */
    public void setPosition(long millis) {
        if (seeking) {
            return;
        }
        RTILabPreviewSeekBar seekBar = findViewWithTag("seek");
        if (seekBar != null) {
            seekBar.setProgress((int) millis);
        }
        setCurrentTime(PlayerKitUtil.formatTime(millis));
    }

    private void setCurrentTime(String time) {
        if (currentTimeView != null) {
            currentTimeView.setMinWidth(time.length() > 5 ? longTimeWidth : shortTimeWidth);
            currentTimeView.setText(time);
        }
    }

    public void setTitle(String title) {
        TextView titleView = findViewWithTag("title");
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setSignLanguageVisible(boolean visible) {
    }

    public void setVolumeVisible(boolean visible) {
        setViewVisibleByTag("mute", visible);
    }


    /**
     * The ticker stops while casting and restarts when casting ends.
     */
    public void setCastActive(boolean active) {
        setViewVisibleByTag("castLabel", active);
        if (active) {
            cancelTickTimer();
        } else {
            startProgressTicker();
        }
    }


    public void setMuted(boolean onOff) {
        int resId = onOff ? R.drawable.player_kit_ic_mute : R.drawable.player_kit_ic_volume_full;
        setButtonImage(resId, "mute");
    }

    /**
     * A null list keeps the previous one; a new list replaces it and hides its views, but views of
     * earlier tags are not shown again.
     */
    public void setDisabledFeatureViews(List<String> tags) {
        if (tags != null) {
            disabledFeatureTags = tags;
            for (String tag : tags) {
                setViewVisibleByTag(tag, false);
            }
        }
    }

    public void setIsInWatchlist(boolean isInWatchlist) {
        // inWatchlist starts false, so an initial call with false changes nothing and the icon
        // stays as inflated.
        if (inWatchlist == isInWatchlist) {
            return;
        }
        inWatchlist = isInWatchlist;
        int resId = isInWatchlist ? R.drawable.player_kit_ic_check : R.drawable.player_kit_ic_add;
        setButtonImage(resId, "watchLater");
    }

    public void setCurrentCameraSelected(String cameraTitle) {
        TextView selectCameraText = (TextView) findViewWithTag("selectCamera");
        if (selectCameraText != null && !TextUtils.isEmpty(cameraTitle)) {
            selectCameraText.setText(cameraTitle);
        }
    }

    public void setWatchListEnabled(boolean watchListEnabled) {
        this.watchListEnabled = watchListEnabled;
        this.updateWatchLaterVisibility();
    }

    public void setLanguageSettingsVisible(boolean visible) {
        setViewVisibleByTag("language", visible);
    }


    public void setFullscreenVisible(boolean visible) {
        setViewVisibleByTag("fullscreen", visible);
    }

    public void setBrandTitle(String title) {
        TextView brandView = (TextView) findViewWithTag("brand");
        if (brandView != null) {
            brandView.setText(title);
        }
    }


    public void setCollapseVisible(boolean visible) {
        setViewVisibleByTag("collapse", visible);
    }

    public void setCastElementVisible(boolean visible) {
        setViewVisibleByTag("cast", visible);
    }

    /**
     * onFullscreenChanged runs before the fullscreen-off views are hidden (when leaving
     * fullscreen) or shown.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        int resId = fullscreen ? R.drawable.player_kit_ic_fullscreen_close : R.drawable.player_kit_ic_fullscreen_open;
        setButtonImage(resId, "fullscreen");
        onFullscreenChanged();
        setViewsVisibleFor(HideEvent.FULLSCREEN_OFF, !fullscreen, false);
    }

    /**
     * Does nothing unless canFloat is true and the state changes. Leaving floating restores every
     * child and shows the controls; entering it fades the skin itself in. The "close" view is
     * shown only while floating, and the floating-list views are hidden then.
     */
    public void setFloating(boolean onOff) {
        if (!canFloat() || onOff == floating) {
            return;
        }
        floating = onOff;
        cancelAutoHide();
        if (!onOff) {
            applyAlpha(1.0f);
            showControls();
        } else {
            animateAlpha(this, 1.0f);
        }
        setViewVisibleByTag("close", onOff);
        setViewsVisibleFor(HideEvent.FLOATING, onOff, false);
    }


    public void setDuration(long millis) {
        final RTILabPreviewSeekBar seekBar = findViewWithTag("seek");
        if (seekBar != null) {
            // A negative duration means unknown: the bar is disabled and "N.D." is shown.
            // Otherwise the maximum is in milliseconds, e.g. 2 h gives 7,200,000.
            if (millis < 0) {
                seekBar.setEnabled(false);
            } else {
                seekBar.setMax((int) millis);
                seekBar.setEnabled(true);
            }
        }
        setDuration(millis < 0 ? "N.D." : PlayerKitUtil.formatTime(millis));
    }

    public void setDuration(String duration) {
        TextView durationView = findViewWithTag("duration");
        if (durationView != null) {
            durationView.setText(duration);
        }
    }

    /**
     * The time block is found by id rather than tag, and repeated calls with the same value do
     * nothing.
     */
    public void setTimeVisible(boolean visible) {
        if (timeVisible == visible) {
            return;
        }
        timeVisible = visible;
        View currentTimeContent = findViewById(R.id.time_container);
        setViewVisible(currentTimeContent, visible, false);
    }

    public void setFilmstrips(FilmstripInfo filmstripInfo) {
        final RTILabPreviewSeekBar seekBar = findViewWithTag("seek");
        if (seekBar != null) {
            seekBar.setFilmstrips(filmstripInfo);
        }
    }

    public void setLoading(boolean loading) {
        // A change in loading shows the controls; when loading ends during playback a 3 s hide is
        // also scheduled. The field is updated only afterwards.
        if (this.loading != loading) {
            showControls();
            if (playing && !loading) {
                scheduleAutoHide();
            }
        }
        this.loading = loading;
        setViewVisibleByTag("loader", loading);
        // Every call hides the end-with-next views.
        setEndWithNextVisible(false);
        setViewsVisibleFor(HideEvent.LOADING, loading, false);
    }

    /**
     * Each value selects one of the id lists in setViewsVisibleFor.
     */
    public enum HideEvent {
        LOADING,
        SLIDER_DRAGGING,
        END_WITH_NEXT,
        BINGE,
        RESTART_ENDED,
        CTA,
        FULLSCREEN_OFF,
        FLOATING,
        REDUCED
    }

    public final void setViewsVisibleFor(HideEvent event, boolean visible, boolean animated) {
        List<Integer> viewIds;
        switch (event) {
            case LOADING:
                viewIds = loadingViewIds;
                break;
            case SLIDER_DRAGGING:
                viewIds = sliderDraggingViewIds;
                break;
            case END_WITH_NEXT:
                viewIds = endWithNextViewIds;
                break;
            case BINGE:
                viewIds = bingeViewIds;
                break;
            case RESTART_ENDED:
                viewIds = restartEndedViewIds;
                break;
            case CTA:
                viewIds = ctaViewIds;
                break;
            case FULLSCREEN_OFF:
                viewIds = fullscreenOffViewIds;
                break;
            case FLOATING:
                viewIds = floatingViewIds;
                break;
            case REDUCED:
                viewIds = reducedViewIds;
                break;
            default:
                viewIds = Collections.emptyList();
        }
        // The flag is inverted: visible true means the event is active, so its views are hidden;
        // setViewsVisibleFor(LOADING, true, false) sets each loading view GONE.
        for (Integer viewId : viewIds) {
            final View view = findViewById(viewId);
            setViewVisible(view, !visible, animated);
        }
    }

    public final void setLayoutSize(int width, int height) {
        View resizable = this.resizableView;
        if (resizable != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) resizable.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            resizable.setLayoutParams(layoutParams);
        }
    }

    /**
     * Cancels any pending hide and running fade, fades in, then makes every direct child visible.
     */
    public final void showControls() {
        cancelAutoHide();
        animate().cancel();
        animateControls(1F);
        setControlsVisibility(null, true);
    }

    public void setControlsVisibility(@Nullable String except, boolean visible) {
        controlsVisible = visible;
        visibilitySubject.onNext(visible);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            String viewTag = (String) v.getTag();
            // The exception matches ignoring case; a null except matches no tag, so every child is
            // changed.
            if (viewTag == null || !viewTag.equalsIgnoreCase(except)) {
                setViewVisible(v, visible, false);
            }
            if (visible) {
                setAlphaOnSkinElement(1.0f);
            }
        }
    }

    public final void animateControls(float alpha) {
        // In floating mode the skin stays on screen and only its children fade, so controlsVisible
        // and the emitted value are always true there.
        if (canFloat() && floating) {
            controlsVisible = true;
            visibilitySubject.onNext(true);
            applyAlpha(alpha);
        } else {
            boolean visible = alpha == 1F;
            controlsVisible = visible;
            visibilitySubject.onNext(visible);
            animateAlpha(this, alpha);
        }
    }

    public final void cancelAutoHide() {
        messageHandler.removeMessages(HIDE_CONTROLS);
    }

    public void scheduleAutoHide() {
        cancelAutoHide();
        // In floating mode fullyVisible stands in for controlsVisible; the hide is only posted
        // when controls show, no inactivity is pending and canAutoHide is false.
        boolean controlsAreVisible = canFloat() && floating ? fullyVisible : controlsVisible;
        if (!inactivityPending && controlsAreVisible && !canAutoHide()) {
            messageHandler.sendEmptyMessageDelayed(HIDE_CONTROLS, 3000L);
        }
    }

    /**
     * Visible only when the watchlist is enabled and the player is fullscreen.
     */
    public final void updateWatchLaterVisibility() {
        // show watch later only when fullscreen is enabled and watchList is enabled
        final boolean watchLaterVisible = watchListEnabled && fullscreen;
        setViewVisibleByTag("watchLater", watchLaterVisible);
    }

    /**
     * Inactive tags are recorded so setViewVisible keeps them hidden even through showControls;
     * activating removes the tag and shows the view.
     */
    public final void setTagActive(String tag, boolean active) {
        if (!active) {
            activeTags.add(tag);
        } else {
            activeTags.remove(tag);
        }
        setViewVisibleByTag(tag, active);
    }

    /**
     * Only the first view with the tag is changed; a missing tag does nothing.
     */
    public final void setViewVisibleByTag(String viewTag, boolean visible) {
        final View view = findViewWithTag(viewTag);
        setViewVisible(view, visible, false);
    }


    public final void cancelTickTimer() {
        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }

    public final void startProgressTicker() {
        cancelTickTimer();
        // Restarts a one-second interval observed on the main thread, filtered by
        // PlayerSkinActionHandler mode 1 and handled by mode 0; errors go to SkinEventMapper(12).
        if (skinId > 0) {
            tickDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new PlayerSkinActionHandler(this, 1))
                    .subscribe(new PlayerSkinActionHandler(this, 0), new SkinEventMapper(12));
        }
    }

    public void onElementAction(@NonNull String viewTag) {
        // The play button sends pause while playing and play otherwise; every action, including
        // unmatched ones, restarts the ticker at the end.
        if (viewTag.equals("play")) {
            if (playing) {
                pauseSubject.onNext(EMPTY_EVENT);
            } else {
                playSubject.onNext(EMPTY_EVENT);
            }
        } else if (viewTag.equals("watchLater")) {
            if (inWatchlist) {
                removeFromWatchlistSubject.onNext(EMPTY_EVENT);
            } else {
                addToWatchlistSubject.onNext(EMPTY_EVENT);
            }
        } else if (viewTag.equals("previous")) {
            previousSubject.onNext(EMPTY_EVENT);
        } else if (viewTag.equals("next")) {
            nextSubject.onNext(EMPTY_EVENT);
        } else if (viewTag.equals("settings")) {
            settingsSubject.onNext(EMPTY_EVENT);
        } else if (viewTag.equals("mute")) {
            muteSubject.onNext(EMPTY_EVENT);
        } else if (viewTag.matches("^ff\\(([1-9][0-9]*)\\)$")) {
            Pattern pattern = Pattern.compile("^ff\\(([1-9][0-9]*)\\)$");
            Matcher matcher = pattern.matcher(viewTag);
            if (matcher.matches()) {
                String value = matcher.group(1);
                if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                    Integer seconds = Integer.parseInt(value);
                    seekSubject.onNext(new AutoValue_SeekEvent(SeekEvent.Kind.END, SeekEvent.Source.FF_BUTTON, null, seconds));
                }
            }
        } else if (viewTag.matches("^rw\\(([1-9][0-9]*)\\)$")) {
            Pattern pattern = Pattern.compile("^rw\\(([1-9][0-9]*)\\)$");
            Matcher matcher = pattern.matcher(viewTag);
            if (matcher.matches()) {
                String value = matcher.group(1);
                if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                    Integer seconds = Integer.parseInt(value);
                    seekSubject.onNext(new AutoValue_SeekEvent(SeekEvent.Kind.END, SeekEvent.Source.RW_BUTTON, null, seconds));
                }
            }
        } else {
            // Tags matching none of the cases reach the host unchanged.
            actionSubject.onNext(viewTag);
        }
        startProgressTicker();
    }



    public final void setViewVisible(View view, boolean show, boolean animated) {
        if (view == null) {
            return;
        }
        if (view.getTag() instanceof String) {
            String tag = (String) view.getTag();
            // Disabled and inactive tags win over a request to show.
            if (show && (disabledFeatureTags.contains(tag) || activeTags.contains(tag))) {
                show = false;
            }
        }


        // The animated path only changes alpha, so the view keeps its visibility and layout space;
        // the other path switches between VISIBLE and GONE.
        if (animated) {
            final int duration = show ? 850 : 600;
            final float alpha = show ? 1.0f : 0.0f;
            view.animate().setDuration(duration).alpha(alpha).start();
        } else {
            view.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Distinct loading values are mapped by PlayerSkinActionHandler mode 3, deduplicated again,
     * skipped while SkinEventMapper(13) holds, and handled by mode 2. ignoreElements yields a
     * Completable whose subscriber is kept for release to dispose.
     */
    public final void observeLoadingState() {
        stateDisposable = (CallbackCompletableObserver) loadingSubject
                .distinctUntilChanged()
                .map(new PlayerSkinActionHandler(this, 3))
                .distinctUntilChanged()
                .skipWhile(new SkinEventMapper(13))
                .doOnNext(new PlayerSkinActionHandler(this, 2))
                .ignoreElements()
                .subscribe(Functions.EMPTY_ACTION, new SkinEventMapper(12));
    }

    /**
     * inactivityAlert must be set and without a parent before this call. The alert is added full
     * size, a pending hide is dropped and the controls fade in. Hiding the other children and
     * starting the timer wait for the posted message.
     */
    public void showInactivityAlert() {
        addView(inactivityAlert, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cancelAutoHide();
        animate().cancel();
        animateControls(1F);
        messageHandler.sendEmptyMessage(MSG_INACTIVITY_SHOW);
    }

    /**
     * Unlike dismissInactivityAlert, this neither pauses playback nor clears inactivityPending; it
     * only removes the alert and timer and restarts the ticker.
     */
    public void resetInactivity() {
        if (inactivityAlert != null) {
            removeView(inactivityAlert);
            inactivityAlert = null;
        }
        if (inactivityTimer != null) {
            inactivityTimer.cancel();
            inactivityTimer = null;
        }
        startProgressTicker();
    }

    /**
     * Reached when the countdown ends: playback is paused first, then the alert and timer are
     * removed, the pending flag is cleared and the normal 3 s hide is scheduled.
     */
    public void dismissInactivityAlert() {
        pauseSubject.onNext(EMPTY_EVENT);

        if (inactivityAlert != null) {
            removeView(inactivityAlert);
            inactivityAlert = null;
        }

        if (inactivityTimer != null) {
            inactivityTimer.cancel();
            inactivityTimer = null;
        }

        inactivityPending = false;
        scheduleAutoHide();
    }

    public final boolean isInactivityAlertVisible() {
        // False when no alert exists, or it has been added but the show message has not yet made
        // it visible.
        return inactivityAlert != null && inactivityAlert.getVisibility() == VISIBLE;
    }
}
