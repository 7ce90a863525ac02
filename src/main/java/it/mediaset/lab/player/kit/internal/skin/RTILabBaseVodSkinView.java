/*
 * Adds two "next content" prompts to the player skin, a binge prompt and an end-with-next prompt,
 * both run through one NextContentViewHelper that holds the prompt views, the current BingeInfo,
 * the countdown timer and the event subjects. startBinge and startEndWithNext each bind the helper
 * to this view, build and lay out a fresh prompt view and subscribe to the helper's streams. Each
 * shows its prompt at once only while the controls are hidden. Binge state events then toggle the
 * views in bingeViewIds, while touches, seeks, inactivity resets and release show, hide or dismiss
 * the prompts. Playback position and duration are cached from the setters so resetInactivity can
 * shorten the binge countdown to the time left.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.DefaultRelatedContentItem;
import it.mediaset.lab.player.kit.internal.skin.model.BingeInfo;
import it.mediaset.lab.sdk.Optional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class RTILabBaseVodSkinView extends RTILabPlayerSkinView implements NextContentViewHolder {

    public static final int DEFAULT_MODE = 0;

    /**
     * Set by startBinge and disposed and set to null by dismissBinge, so state events stop
     * reaching onBingeStateChanged once the binge prompt is dismissed.
     */
    public Disposable bingeSubscription;
    public final PublishSubject<BingeEvent> eventSubject = PublishSubject.create();
    public final NextContentViewHelper nextContentHelper;
    /**
     * Holds the subscription made by startEndWithNext to the helper's end-with-next stream.
     */
    public Disposable endWithNextSubscription;
    /**
     * Both stay null until the first setPosition and setDuration calls, and resetInactivity skips
     * the countdown cap while either is null.
     */
    public Long position, duration;

    /**
     * The Activity constructor always uses DEFAULT_MODE and the skin name "news" for both the base
     * skin and the helper, and setFullscreen re-lays out prompts only for that name.
     */
    public RTILabBaseVodSkinView(final Activity activity, final List<String> disabledFeatureTags) {
        super(DEFAULT_MODE, activity, "news", disabledFeatureTags);
        nextContentHelper = new NextContentViewHelper(activity, "news");
    }

    /**
     * The Context constructor takes any mode and uses the skin name "ott" for the skin and the
     * helper.
     */
    public RTILabBaseVodSkinView(final Context context, final List<String> disabledFeatureTags, final int mode) {
        super(mode, context, "ott", disabledFeatureTags);
        nextContentHelper = new NextContentViewHelper(context, "ott");
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_vod_skin;
    }

    public void initSeekBarIds() {
        reducedViewIds = Arrays.asList(
                R.id.title,
                R.id.fast_backward,
                R.id.fr_time,
                R.id.ff_time,
                R.id.fast_forward,
                R.id.slider,
                R.id.time_container,
                R.id.previous,
                R.id.next
        );
    }
    /**
     * The four init methods each write a different list field, initTitleIds filling
     * endWithNextViewIds and initToolbarIds filling bingeViewIds, so their call order does not
     * change the result.
     */
    @Override
    public void bindViews() {
        sliderDraggingViewIds = Collections.singletonList(R.id.controls);
        loadingViewIds = Collections.singletonList(R.id.big_play);
        initTitleIds();
        initToolbarIds();
        initSkipIds();
        initSeekBarIds();
    }

    public void initSkipIds() {
        floatingViewIds = Arrays.asList(
                R.id.fast_backward,
                R.id.fr_time,
                R.id.fast_forward,
                R.id.ff_time,
                R.id.previous,
                R.id.next
        );
    }

    public void initTitleIds() {
        endWithNextViewIds = Arrays.asList(
                R.id.title,
                R.id.controls
        );
    }


    public void initToolbarIds() {
        bingeViewIds = Arrays.asList(
                R.id.title,
                R.id.controls,
                R.id.slider,
                R.id.bottom_controls_container
        );
    }


    /**
     * The local named duration is a margin size and hides the playback duration field. Visible
     * controls get half margins, so with a 32px xlarge and 16px normal margin the bottom controls
     * get 16, 16, 8 when visible and 32, 32, 16 when hidden.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        final int duration = context.getResources().getDimensionPixelSize(R.dimen.margin_xlarge);
        final int bottom = context.getResources().getDimensionPixelSize(R.dimen.margin_normal);
        if (visible) {
            setMargins(findViewById(R.id.duration), null, duration / 2, null);
            setMargins(findViewById(R.id.bottom_controls_container), duration / 2, duration / 2, bottom / 2);
        } else {
            setMargins(findViewById(R.id.duration), null, duration, null);
            setMargins(findViewById(R.id.bottom_controls_container), duration, duration, bottom);
        }
    }

    /** Taps on the binge prompt's play button. */
    public final PublishSubject getClickSubject() {
        return nextContentHelper.bingePlayEvents;
    }

    public final BehaviorSubject<Optional<BingeEvent>> getStateSubject() {
        return nextContentHelper.getStateSubject();
    }

    public final PublishSubject<Integer> getCountdownSubject() {
        return nextContentHelper.getCountdownSubject();
    }

    /**
     * Maps SHOW from the end-with-next stream to SHOW; every other event is dropped.
     */
    public final Observable<BingeEvent> getBingeEvents() {
        return nextContentHelper.getEndWithNextEvents()
                .filter(s -> s == EndWithNextEvent.SHOW)
                .map(s -> BingeEvent.SHOW);
    }

    /**
     * Only COMPLETED values from the end-with-next stream pass, and each becomes
     * BingeEvent.COMPLETED.
     */
    public final Observable<BingeEvent> getEndEvents() {
        return nextContentHelper.getEndWithNextEvents()
                .filter(s -> s == EndWithNextEvent.COMPLETED)
                .map(s -> BingeEvent.COMPLETED);
    }

    /** Taps on the binge prompt's close button. */
    public final Observable<BingeEvent> getCloseEvents() {
        // Every emitted value becomes CLOSED_BY_USER, whatever it was.
        return nextContentHelper.bingeCloseEvents
                .map(s -> BingeEvent.CLOSED_BY_USER);
    }

    /** Taps on the end-with-next prompt's play button. */
    public final Observable<EndWithNextEvent> getEndWithNextPlayEvents() {
        return nextContentHelper.getEndWithNextEvents().filter(s -> s == EndWithNextEvent.PLAY_CLICK);
    }

    /** Taps on the end-with-next prompt's close button. */
    public final Observable<EndWithNextEvent> getEndWithNextCloseEvents() {
        return nextContentHelper.getEndWithNextEvents().filter(s -> s == EndWithNextEvent.CLOSE_CLICK);
    }

    /**
     * Hook run at the start of startBinge and startEndWithNext, before the helper is touched, and
     * skipped when the matching feature tag is disabled.
     */
    public void onNextContentStart() {
        // overridden by subclasses
    }

    public final void startBinge(final BingeInfo item) {
        // A disabled "binge" tag makes the whole call a no-op: no hook, no view, no subscription.
        if (disabledFeatureTags.contains("binge")) return;
        onNextContentStart();
        nextContentHelper.setViewHolder(this);
        // Clears any binge prompt already in the helper before the new info is stored and bound.
        nextContentHelper.dismissBinge(null);
        nextContentHelper.setBingeInfo(item);
        // A new view is built on every call, from the helper's context and skin name, so its
        // layout follows that name.
        final RTILabBingeSkinView bingeView = new RTILabBingeSkinView(nextContentHelper.getContext(), nextContentHelper.getName());
        nextContentHelper.setBingeView(bingeView);
        bingeView.bind(nextContentHelper.getBingeInfo(), nextContentHelper.getLabels());
        nextContentHelper.layoutBingeView();
        // The state subject is a BehaviorSubject, so onBingeStateChanged also runs right away with
        // the latest stored state, if there is one.
        bingeSubscription = nextContentHelper.getStateSubject().subscribe(
                this::onBingeStateChanged,
                Throwable::printStackTrace);
        // With controls visible the prompt is not shown here; resetInactivity shows it later,
        // since it calls showBinge whenever a binge view and info are set.
        if (!controlsVisible) {
            nextContentHelper.showBinge();
        }
    }

    /**
     * An empty Optional is ignored. SHOW keeps the controls up and shows the binge views, and
     * COMPLETED dismisses through dismissBinge, which also disposes this subscription. The removal
     * events hide the binge views, schedule the idle hide again and refresh the fullscreen layout.
     */
    final void onBingeStateChanged(final Optional<BingeEvent> optional) {
        if (optional.isPresent()) {
            final BingeEvent event = optional.get();
            if (BingeEvent.SHOW.equals(event)) {
                showControls();
                setViewsVisibleFor(HideEvent.BINGE, true, false);
                return;
            }
            if (BingeEvent.COMPLETED.equals(event)) {
                // Without a view holder, COMPLETED is ignored and the binge view stays up.
                if (nextContentHelper.container != null) {
                    dismissBinge(BingeEvent.CLOSED_BY_USER);
                    // bypasses the override, which is blocked while the binge view is visible
                    super.hideControls();
                }
                return;
            }
            if (BingeEvent.CLOSED_BY_USER.equals(event)
                    || BingeEvent.REMOVED_BY_PLAY.equals(event)
                    || BingeEvent.REMOVED_BY_CAST.equals(event)
                    || BingeEvent.REMOVED_BY_TOUCH.equals(event)
                    || BingeEvent.REMOVED_BY_IDLE.equals(event)) {
                setViewsVisibleFor(HideEvent.BINGE, false, false);
                scheduleHideIfIdle();
                onFullscreenChanged();
            }
        }
    }

    /**
     * Does nothing when the "ewn" feature tag is disabled. Only SHOW and REMOVE events reach the
     * end-with-next handler.
     */
    public final void startEndWithNext(final BingeInfo item) {
        if (disabledFeatureTags.contains("ewn")) return;
        onNextContentStart();
        nextContentHelper.setViewHolder(this);
        nextContentHelper.setBingeInfo(item);
        final RTILabEndWithNextSkinView endWithNextView = new RTILabEndWithNextSkinView(nextContentHelper.getContext(), nextContentHelper.getName());
        nextContentHelper.setEndWithNextView(endWithNextView);
        endWithNextView.bind(nextContentHelper.getBingeInfo(), nextContentHelper.getLabels());
        nextContentHelper.layoutEndWithNextView();

        // The filter and error handler both come from SkinEventMapper, and the handler gets this
        // view, so the stored subscription drives the end-with-next reaction.
        endWithNextSubscription = nextContentHelper.getEndWithNextEvents()
                .filter(new SkinEventMapper(3))
                .subscribe(
                        new BaseVodSkinEventHandler(this, 0),
                        new SkinEventMapper(12)
                );
        // With controls visible, resetInactivity shows this prompt once both the end-with-next
        // view and a countdown timer exist.
        if (!controlsVisible) {
            nextContentHelper.showEndWithNext();
        }
    }

    /**
     * closeMode goes straight to the helper; startBinge and release pass null. Calling it again
     * after disposal only repeats the helper call, because the subscription field is already null.
     */
    public final void dismissBinge(final BingeEvent closeMode) {
        nextContentHelper.dismissBinge(closeMode);
        if (bingeSubscription != null) {
            bingeSubscription.dispose();
            bingeSubscription = null;
        }
    }

    /** Shows or hides the views bound to the binge prompt. */
    public final void setBingeVisible(boolean visible) {
        setViewsVisibleFor(HideEvent.BINGE, visible, false);
    }

    /**
     * Hides only the end-with-next prompt; the binge prompt is left as it is.
     */
    public final void resetHelper() {
        nextContentHelper.hideEndWithNext();
    }

    /**
     * After the base dismissal, the helper loses both prompt views and the countdown timer. From
     * then on resetInactivity shows neither prompt and onTouchRelease takes the base path.
     */
    @Override
    public final void dismissInactivityAlert() {
        super.dismissInactivityAlert();
        nextContentHelper.setBingeView(null);
        nextContentHelper.setEndWithNextView(null);
        nextContentHelper.setCountdownTimer(null);
    }

    /**
     * The end-with-next prompt is hidden before the base seek handling starts.
     */
    @Override
    public final void onSeekStart(RTILabPreviewSeekBar seekBar) {
        resetHelper();
        super.onSeekStart(seekBar);
    }

    /**
     * While a binge view exists the base touch handler never runs. Visible controls reset
     * inactivity, which shows the binge prompt again, while hidden controls dismiss a visible
     * binge prompt with REMOVED_BY_TOUCH. Without a binge view, an end-with-next prompt is hidden
     * first and then the base handler runs.
     */
    @Override
    public final void onTouchRelease() {
        if (nextContentHelper.getBingeView() != null) {
            if (controlsVisible) {
                resetInactivity();
            } else {
                if (nextContentHelper.isBingeVisible()) {
                    dismissBinge(BingeEvent.REMOVED_BY_TOUCH);
                }
            }
        } else {
            if (nextContentHelper.getEndWithNextView() != null) {
                resetHelper();
            }
            super.onTouchRelease();
        }
    }

    /**
     * Blocked while the binge prompt is visible; the COMPLETED branch of onBingeStateChanged calls
     * the base version directly to get past this.
     */
    @Override
    public final void hideControls() {
        if (nextContentHelper.isBingeVisible()) {
            return;
        }
        super.hideControls();
    }

    /**
     * True only while the binge prompt is visible, or while an end-with-next view exists and is
     * visible. The null check covers any call made before the constructor assigns
     * nextContentHelper.
     */
    @Override
    public final boolean canAutoHide() {
        return nextContentHelper != null && (
                nextContentHelper.isBingeVisible() ||
                        (nextContentHelper.getEndWithNextView() != null && nextContentHelper.isEndWithNextVisible())
        );
    }

    /**
     * False for RTILabVodSkinView and its subclasses, true for every other instance of this class.
     */
    @Override
    public boolean canFloat() {
        return !(this instanceof RTILabVodSkinView);
    }

    /**
     * measure(0, 0) passes unspecified specs, so the height is what the controls want
     * unconstrained. For example, height 120 plus margin 16 gives 136, which beats 400 times 0.3,
     * or 120, so the result is true.
     */
    @Override
    public boolean onDimensionRequested(int aspectRatio, int areaWidth) {
        if (areaWidth == 0) return false;
        View controls = findViewById(R.id.bottom_controls_container);
        if (controls == null) return false;
        controls.measure(0, 0);
        int height = controls.getMeasuredHeight();
        int margin = 0;
        if (controls.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            margin = ((ViewGroup.MarginLayoutParams) controls.getLayoutParams()).bottomMargin;
        }
        // true when the bottom controls take more than 30% of the available size
        return (height + margin) > (areaWidth * 0.3);
    }

    /**
     * After the base release, both prompts are closed through the helper and the binge and
     * end-with-next views are hidden. The idle hide and fullscreen layout are then refreshed as in
     * the removal branch of onBingeStateChanged.
     */
    @Override
    public final void release() {
        super.release();
        nextContentHelper.dismissBinge(null);
        nextContentHelper.hideEndWithNext();
        setViewsVisibleFor(HideEvent.BINGE, false, false);
        scheduleHideIfIdle();
        onFullscreenChanged();
        setEndWithNextVisible(false);
    }

    public void setDefaultRelatedContentItem(List<DefaultRelatedContentItem> item) {
    }


    @Override
    public final void restartTicker() {
        startProgressTicker();
        observeLoadingState();
    }

    /**
     * The binge prompt wins over end-with-next. The cap only ever lowers the stored binge
     * duration: with duration 600000 and position 590000, delta is 10000, so a binge duration of
     * 15000 becomes 10000, while 8000 would stay as it is.
     */
    @Override
    public final void resetInactivity() {
        super.resetInactivity();
        final Long position = this.position;
        final Long duration = this.duration;
        if (nextContentHelper.getBingeView() != null && nextContentHelper.getBingeInfo() != null) {
            if (null != duration && null != position) {
                // shorten the binge countdown to the remaining playback time
                long delta = duration - position;
                if (delta > 0 && nextContentHelper.getBingeInfo().getBingeDuration() > delta) {
                    nextContentHelper.getBingeInfo().setBingeDuration(delta);
                }
            }
            nextContentHelper.showBinge();
        } else if (nextContentHelper.getEndWithNextView() != null && nextContentHelper.getCountdownTimer() != null) {
            nextContentHelper.showEndWithNext();
        }
    }

    /**
     * Cached for resetInactivity, which works out the time left from this value and duration.
     */
    @Override
    public void setPosition(final long millis) {
        super.setPosition(millis);
        position = millis;
    }

    @Override
    public void setDuration(final long millis) {
        super.setDuration(millis);
        duration = millis;
    }


    /**
     * The helper always learns the new mode, but only the "news" skin re-lays out the visible
     * prompt, and it checks the binge prompt before end-with-next.
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
        super.setFullscreen(fullscreen);
        nextContentHelper.setFullscreen(fullscreen);
        if ("news".equals(nextContentHelper.getName())) {
            if (nextContentHelper.isBingeVisible()) {
                nextContentHelper.layoutBingeView();
            } else if (nextContentHelper.getEndWithNextView() != null && nextContentHelper.isEndWithNextVisible()) {
                nextContentHelper.layoutEndWithNextView();
            }
        }
    }
}
