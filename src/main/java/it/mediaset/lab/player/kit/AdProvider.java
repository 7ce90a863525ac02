/*
 * Base for the ad engines. It holds the shared reactive state (events, skin state, playing flag,
 * progress) and the timings read from an AdProviderConfig, and leaves view attachment, ad
 * requests, mute and pause to subclasses. The constructor calls init, reads the config only when
 * the provider is enabled, and then subscribes to the data subject through
 * AdProviderEventConsumer. updatePolling starts or stops a position subscription that feeds
 * progressSubject, and reset drops it along with queued handler work and other disposables.
 * onAdEvent, postMessage and reset all use handler, which must be set before any of them runs.
 */
package it.mediaset.lab.player.kit;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.player.kit.config.AdProviderConfig;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.sdk.analytics.AnalyticsAdData;
import it.mediaset.lab.sdk.internal.Util;
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class AdProvider implements AdProviderI {

    public final Context context;

    public final Observable positionEvents;
    public final Observable stateEvents;

    public final BehaviorSubject skinStateSubject;

    public final DynamicCuePointsProvider cuePointsProvider;

    public final PublishSubject eventSubject;
    public final BehaviorSubject playingSubject;
    public Handler handler;

    public final boolean enabled;
    public boolean isGraceStarting;
    public long restartDuration;
    public long restartEndTime;
    /** Midrolls not played yet, in position order (filled by the IMA and FreeWheel managers). */
    public List<MidrollInfo> pendingItems;
    public volatile MediaType mediaType;

    public AdProvider(Context context, FrameLayout container,DynamicCuePointsProvider cuePointsProvider, BehaviorSubject dataSubject,
               Observable positionEvents,
               Observable stateEvents,
               AdProviderConfig providerConfig,  long skipOffset, int minDurationMidroll) {

        this.context = context;
        this.isGraceStarting = false;
        // init runs before the assignments below, so an override sees positionEvents,
        // eventSubject, skinStateSubject and the config fields still unset; only this class's
        // field initializers, such as progressSubject and disposables, have already run.
        this.init();

        this.positionEvents = positionEvents;
        this.stateEvents = stateEvents;

        this.cuePointsProvider = cuePointsProvider;
        this.eventSubject = PublishSubject.create();
        this.skinStateSubject = BehaviorSubject.createDefault(AdvSkinState.ofState(0));
        this.playingSubject = BehaviorSubject.createDefault(Boolean.FALSE);

        // The provider is enabled only with a non-null config whose enabled flag is true.
        // Otherwise the container, server URL, timings and config subscription stay at their
        // defaults.
        enabled = providerConfig != null && Util.isTrue(providerConfig.enabled());

        if (enabled) {
            this.testMode = Util.isTrue(providerConfig.testMode());
            this.serverUrl = providerConfig.serverUrl();

            // Set ad duration parameters
            this.maxDurationMs = skipOffset * 1000L;
            // Second-based settings are scaled to milliseconds: skipOffset 30 gives maxDurationMs
            // 30000, gracePeriod 5 gives gracePeriodMs 5000, and minDurationMidroll 10 gives
            // restartDuration 10000.
            this.gracePeriodMs = Util.valueOrZero(providerConfig.gracePeriod()) * 1000L;
            this.restartDuration = minDurationMidroll * 1000L;

            // The container is set only here, so hideContainer and showContainer do nothing on a
            // disabled provider.
            this.container = container;

            // Because dataSubject is a BehaviorSubject, the consumer gets its current value
            // immediately; errors go to AnalyticsCallbacks(14).
            configSubscription = dataSubject.subscribe(new AdProviderEventConsumer(this, 0), new AnalyticsCallbacks(14));

        }

    }

    public abstract void init();

    public void updatePolling(int force) {
        if (force == 1) {
            // Starting only when no live subscription exists means repeated calls with 1 do not
            // stack position subscriptions.
            if (subscription == null || subscription.isDisposed()) {
                subscription = positionEvents
                        .map(new MultiCaseFunction(9))
                        .doOnNext(progressSubject::onNext)
                        .subscribe(new AdProviderEventConsumer(this, 3), new AnalyticsCallbacks(14));
            }
        } else {

            // Any value other than 1 stops polling; stop passes 3.
            if (subscription != null) {
                subscription.dispose();
                subscription = null;
            }
        }
    }


    public FrameLayout container;
    public Disposable configSubscription;

    public boolean testMode;
    public String serverUrl;

    public long maxDurationMs;
    public long gracePeriodMs;


    public double lastPosition = 0.0;
    public Object merger = new ArrayList<>();
    /**
     * Starts at 0L and receives every mapped position while polling runs.
     */
    public final BehaviorSubject progressSubject = BehaviorSubject.createDefault(0L);
    public Disposable subscription;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Map requestParams;
    public boolean isStarted = false;
    public AdRequestHandler requestHandler;

    public long graceEndTime;

    public final void updateTimers() {
        // The grace window is set once each time the flag is raised, and clearing the flag keeps
        // later calls from pushing it forward. With gracePeriodMs 5000 and a current time T,
        // graceEndTime becomes T+5000.
        if (isGraceStarting) {
            graceEndTime = System.currentTimeMillis() + gracePeriodMs;
            isGraceStarting = false;
        }

        // Unlike the grace window, the restart end is recomputed on every call while the media
        // type is RESTART.
        if (mediaType == MediaType.RESTART) {
            restartEndTime = System.currentTimeMillis() + restartDuration;
        }
    }

    public Single loadAds(PlayRequest request, Map param) {
        // By default the request and parameters are ignored and an empty map is returned.
        return Single.just(new HashMap<>());
    }

    public void onProgress(long position, Long duration) {
    }

    public final void hideContainer() {
        View view = container;
        // Visibility is checked first, so repeated calls change nothing.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    public final void showContainer() {
        View view = container;
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Whether this provider is the active one (published by PlayerRxAdapter on (de)activation). */
    public final BehaviorSubject<Boolean> activeSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    /** The muted state of the ads, as the player sets it. */
    public final BehaviorSubject<Boolean> mutedSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    /** The provider's own event subscription, disposed when it is torn down. */
    public Disposable disposable;

    public final void setMuted(boolean muted) {
        // The state is published before the engine call, so subscribers see it even if mute or
        // unmute throws.
        mutedSubject.onNext(muted);
        if (muted) {
            mute();
        } else {
            unmute();
        }
    }

    /** Content playback stopped (state 3): position polling ends and the engine is told. */
    public final void stop() {
        updatePolling(3);
    }

    /**
     * Tears the provider down: its requests, timers and subscriptions are dropped, then the
     * engine's own resources are released.
     */
    public final void destroy() {
        // The provider's own work is dropped before the engine resources are released.
        reset();
        release();
    }

    /** The overlay ad state of this provider (what PlayerRxAdapter(4) hands to the player view). */
    public final Observable observeState() {
        return observeOverlayState();
    }

    /**
     * The provider became the active one; the engines need no set-up beyond what the play request
     * and playback state drive.
     */
    public void activate() {
    }

    /** The provider is no longer the active one; the engines keep their state for a later use. */
    public void deactivate() {
    }

    public abstract void attachView(View childView);

    public abstract void detachView(View child);

    public abstract Single requestAds(PlayRequest request, String first, String second, Map params);

    public abstract Single requestAd(int position);

    public abstract void mute();

    public abstract void unmute();

    public abstract void pause();

    public abstract void toggleMute();

    /** true resumes the ads, false pauses them. */
    public abstract void setPlaying(boolean playing);

    public static class MidrollInfo {

        public final boolean hasInstances;
        public final Type type;

        public final double position;

        public MidrollInfo(Type type, double position, boolean hasInstances) {
            this.type = type;
            this.position = position;
            this.hasInstances = hasInstances;
        }


        @Override
        public final String toString() {
            return "MidrollInfo{type=" + type + ", position=" + position + ", hasInstances=" + hasInstances + "}";
        }

        public enum Type {
            MIDROLL,
            AD_SHAPE

        }
    }

    public void reset() {

        // A null token removes every queued callback and message, including DeferredTasks from
        // onAdEvent and postMessage.
        handler.removeCallbacksAndMessages(null);
        if (requestParams != null) {
            // The map is emptied in place, so holders of the same map object also see it empty.
            requestParams.clear();
        }
        if (subscription != null) {
            subscription.dispose();
            // Reset to null so a later updatePolling(1) starts a fresh subscription.
            subscription = null;
        }

        // clear rather than dispose leaves the composite usable after reset.
        this.disposables.clear();
    }

    public void release() {

    }

    public void onProgressChanged(long duration, long currentTime) {
    }

    public final void onAdEvent(AdManagerEvent payload) {
        // Every event is posted to the handler, whatever its type, before any skin state update.
        handler.post(new DeferredTask(0, this, payload));

        AnalyticsAdData adData = payload.adData();
        String type = payload.type();
        // An impression with ad data switches the skin to instance info. The last flag is true
        // only for IMAManager, and the early return skips the reset below.
        if (type.equals("impressionStart") && adData != null) {
            skinStateSubject.onNext(AdvSkinState.ofAdInstance(AdvSkinState.AdInstanceInfo.create(adData.instanceId,
                    adData.instanceCurrentIndex,
                    adData.instancesCount,
                    adData.creativeDuration,
                    this instanceof IMAManager)));
            return;
        }
        // These two types put the skin back to state 0, its initial value; other types only get
        // the posted task.
        if (type.equals("requestedResume") || type.equals("slotCompleted")) {
            skinStateSubject.onNext(AdvSkinState.ofState(0));
        }
    }

    public final void postMessage(String message) {
        // Kind 1 marks a text message, where onAdEvent posts kind 0 with the event.
        handler.post(new DeferredTask(1, this, message));
    }

}
