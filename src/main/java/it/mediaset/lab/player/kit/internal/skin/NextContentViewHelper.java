/*
 * Manages two next-content overlays on a container view: a binge view and an end-with-next view.
 * Showing one adds it to the container and starts a countdown; each tick is published as 0-100
 * progress and pushed into that overlay. Closing, hiding or finishing removes the overlay again.
 * Taps from the overlays arrive through the interaction listener as element ids and become events
 * on the subjects. Both overlays share one timer field, so showing either stops any countdown
 * already running.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.RTILabUICountdownTimer;
import it.mediaset.lab.player.kit.internal.skin.model.BingeInfo;
import it.mediaset.lab.sdk.Optional;

class NextContentViewHelper {

    /**
     * Carries the SHOW, REMOVE and COMPLETED events and the click events for the end-with-next
     * overlay.
     */
    public final PublishSubject<EndWithNextEvent> endWithNextEvents;
    /**
     * One marker object is emitted per binge close tap and per binge play tap; the value carries
     * no data.
     */
    public final PublishSubject<Object> bingeCloseEvents;
    public final PublishSubject<Object> bingePlayEvents;
    /** The countdown progress (0-100) of the binge or end-with-next overlay. */
    public final PublishSubject<Integer> countdownSubject = PublishSubject.create();
    /**
     * It starts empty, so a new subscriber immediately receives the latest binge state, or empty
     * if there is none yet.
     */
    public final BehaviorSubject<Optional<BingeEvent>> stateSubject;

    public final String name;
    public final Context context;

    /**
     * Each show stops and clears any running timer before creating its own, so at most one
     * countdown is held here.
     */
    @Nullable
    public RTILabUICountdownTimer countdownTimer;

    @Nullable
    public RTILabEndWithNextSkinView endWithNextView;

    @Nullable
    public RTILabBingeSkinView bingeView;

    /**
     * The overlays are added to and removed from this view. It must be set through setViewHolder
     * before any show, dismiss or hide that finds an overlay view.
     */
    @NonNull
    public RTILabBaseVodSkinView container;

    /**
     * Supplies the countdown duration for both overlays and must be set before either one is
     * shown.
     */
    public BingeInfo bingeInfo;
    /**
     * Set when the end-with-next overlay is shown and cleared when it is hidden, whereas binge
     * visibility is read from the view itself.
     */
    public boolean endWithNextVisible;
    /**
     * Selects between the compact and fullscreen placements in both layout methods.
     */
    public boolean fullscreen;

    /**
     * Maps element ids to events; any id not listed here is ignored.
     */
    public final PlayerElementInteractionListener interactionListener = new PlayerElementInteractionListener() {
        @Override
        public void onInteraction(@NonNull String elementId) {

            switch (elementId) {
                case "endPlay":
                    endWithNextEvents.onNext(EndWithNextEvent.PLAY_CLICK);
                    break;
                case "bingePlay":
                    bingePlayEvents.onNext(new Object());
                    break;
                case "bingeClose":
                    bingeCloseEvents.onNext(new Object());
                    break;
                case "endClose":
                    endWithNextEvents.onNext(EndWithNextEvent.CLOSE_CLICK);
                    break;
            }

        }
    };

    public NextContentViewHelper(@NonNull Context context, @NonNull String name) {
        this.context = context;
        this.name = name;
        stateSubject = BehaviorSubject.createDefault(Optional.EMPTY);
        endWithNextEvents = PublishSubject.create();
        bingeCloseEvents = PublishSubject.create();
        bingePlayEvents = PublishSubject.create();
    }

    public String getName() {
        return name;
    }

    public Context getContext() {
        return context;
    }

    public BehaviorSubject<Optional<BingeEvent>> getStateSubject() {
        return stateSubject;
    }

    public PublishSubject<Integer> getCountdownSubject() {
        return countdownSubject;
    }

    public PublishSubject<EndWithNextEvent> getEndWithNextEvents() {
        return endWithNextEvents;
    }

    /** The listener that the next-content views report their element taps to. */
    public PlayerElementInteractionListener getLabels() {
        return interactionListener;
    }

    public void setViewHolder(@NonNull RTILabBaseVodSkinView container) {
        this.container = container;
    }

    public BingeInfo getBingeInfo() {
        return bingeInfo;
    }

    public void setBingeInfo(BingeInfo bingeInfo) {
        this.bingeInfo = bingeInfo;
    }

    @Nullable
    public RTILabBingeSkinView getBingeView() {
        return bingeView;
    }

    public void setBingeView(@Nullable RTILabBingeSkinView bingeView) {
        this.bingeView = bingeView;
    }

    @Nullable
    public RTILabEndWithNextSkinView getEndWithNextView() {
        return endWithNextView;
    }

    public void setEndWithNextView(@Nullable RTILabEndWithNextSkinView endWithNextView) {
        this.endWithNextView = endWithNextView;
    }

    @Nullable
    public RTILabUICountdownTimer getCountdownTimer() {
        return countdownTimer;
    }

    public void setCountdownTimer(@Nullable RTILabUICountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    public boolean isEndWithNextVisible() {
        return endWithNextVisible;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * Publishes the progress and forwards it to the overlay named by the tag if that overlay still
     * exists. Locking on the helper keeps this from interleaving with the completion handling in
     * the timer listeners.
     */
    public static void updateProgress(NextContentViewHelper helper, String tag, int progress) {
        synchronized (helper) {
            helper.countdownSubject.onNext(progress);
            if ("tagBingeView".equals(tag) && helper.bingeView != null) {
                helper.bingeView.setProgress(progress);
            } else if ("tagEndWithNextView".equals(tag) && helper.endWithNextView != null) {
                helper.endWithNextView.setProgress(progress);
            }
        }
    }

    /**
     * True only while a binge view is set and marked VISIBLE.
     */
    public boolean isBingeVisible() {
        return bingeView != null && bingeView.getVisibility() == View.VISIBLE;
    }

    /**
     * Stops the countdown and removes the binge view, then publishes the given event. A null event
     * removes the view silently, and a non-null event is published even when no view was present.
     */
    public void dismissBinge(@Nullable BingeEvent bingeEvent) {
        if (bingeView != null) {
            if (countdownTimer != null) {
                countdownTimer.stop();
                countdownTimer = null;
            }

            container.removeView(bingeView);
            bingeView = null;
        }

        if (bingeEvent != null) {
            stateSubject.onNext(new Optional<>(bingeEvent));
        }
    }

    /**
     * The flag is cleared even when there is no view, but REMOVE is published only when a view was
     * actually removed.
     */
    public void hideEndWithNext() {
        endWithNextVisible = false;
        if (endWithNextView != null) {
            if (countdownTimer != null) {
                countdownTimer.stop();
                countdownTimer = null;
            }

            container.removeView(endWithNextView);
            endWithNextEvents.onNext(EndWithNextEvent.REMOVE);
            endWithNextView = null;
        }
    }

    public void layoutBingeView() {
        // This requires bingeView to be set, and the inner view is adjusted only when it carries
        // FrameLayout params.
        View innerView = bingeView.findViewById(R.id.binge_view);
        if (innerView != null && innerView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            // Margins reset to zero outside fullscreen, so switching back from fullscreen drops
            // the inset.
            int margins = 0;
            if (fullscreen) {
                // Fullscreen pins a fixed-width panel to the bottom-end corner with an extra-large
                // inset; otherwise the panel spans the full width along the bottom.
                width = context.getResources().getDimensionPixelSize(R.dimen.news_binge_view_fullscreen_width);
                gravity = Gravity.BOTTOM | Gravity.END;
                margins = context.getResources().getDimensionPixelSize(R.dimen.margin_xlarge);
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) innerView.getLayoutParams();
            params.width = width;
            params.gravity = gravity;
            params.bottomMargin = margins;
            params.setMarginEnd(margins);
            innerView.setLayoutParams(params);
        }
    }

    public void layoutEndWithNextView() {
        // This requires endWithNextView to be set. Fullscreen centres a fixed-width panel,
        // otherwise the panel spans the width at the top, and margins are left untouched.
        View innerView = endWithNextView.findViewById(R.id.end_with_next_view);
        if (innerView != null && innerView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            if (fullscreen) {
                width = context.getResources().getDimensionPixelSize(R.dimen.news_binge_view_fullscreen_width);
                gravity = Gravity.CENTER;
            } else {
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) innerView.getLayoutParams();
            params.width = width;
            params.gravity = gravity;
            innerView.setLayoutParams(params);
        }
    }

    public void showBinge() {
        if (bingeView != null) {
            if (countdownTimer != null) {
                countdownTimer.stop();
                countdownTimer = null;
            }

            // The duration is in the same unit as millisUntilFinished, and the timer ticks every
            // 1000. For example, 10000 with 7000 left gives (3000 * 100) / 10000 = 30.
            final long duration = bingeInfo.getBingeDuration();
            final String tag = "tagBingeView";
            countdownTimer = new RTILabUICountdownTimer(duration, 1000, new RTILabUICountdownTimer.Listener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateProgress(NextContentViewHelper.this, tag, (int) (( (duration - millisUntilFinished ) * 100) / duration));
                }

                @Override
                public void onFinished() {
                    // Completion sends 100 first, so observers see a full bar before the
                    // completion event.
                    updateProgress(NextContentViewHelper.this, tag, 100);
                    synchronized (NextContentViewHelper.this) {
                        if ("tagBingeView".equals(tag)) {
                            stateSubject.onNext(Optional.of(BingeEvent.COMPLETED));
                        } else if ("tagEndWithNextView".equals(tag)) {
                            endWithNextEvents.onNext(EndWithNextEvent.COMPLETED);
                        }
                    }
                }
            });

            //noinspection ConstantConditions
            container.addView(bingeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The view is added, made visible and announced as SHOW before the countdown starts,
            // so observers get SHOW ahead of any progress from this timer.
            bingeView.setVisibility(View.VISIBLE);
            stateSubject.onNext(new Optional<>(BingeEvent.SHOW));
            countdownTimer.start();
        }
    }

    public void showEndWithNext() {
        if (endWithNextView != null) {
            if (countdownTimer != null) {
                countdownTimer.stop();
                countdownTimer = null;
            }

            // The binge duration is reused here, so both overlays count down for the same length.
            final long duration = bingeInfo.getBingeDuration();
            final String tag = "tagEndWithNextView";
            countdownTimer = new RTILabUICountdownTimer(duration, 1000, new RTILabUICountdownTimer.Listener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateProgress(NextContentViewHelper.this, tag, (int) (( (duration - millisUntilFinished ) * 100) / duration));
                }

                @Override
                public void onFinished() {
                    updateProgress(NextContentViewHelper.this, tag, 100);
                    synchronized (NextContentViewHelper.this) {
                        if ("tagBingeView".equals(tag)) {
                            stateSubject.onNext(Optional.of(BingeEvent.COMPLETED));
                        } else if ("tagEndWithNextView".equals(tag)) {
                            endWithNextEvents.onNext(EndWithNextEvent.COMPLETED);
                        }
                    }
                }
            });

            // The flag is set before the view is added, so isEndWithNextVisible is already true
            // when SHOW is published.
            endWithNextVisible = true;
            //noinspection ConstantConditions
            container.addView(endWithNextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            endWithNextEvents.onNext(EndWithNextEvent.SHOW);
            countdownTimer.start();
        }
    }
}
