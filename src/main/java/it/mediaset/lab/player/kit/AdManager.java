/*
 * Hands out the current ad provider and runs one-shot actions against it. observeAds turns the
 * activeSubject flag into a stream of providers through AdManagerStep, dropping repeated flags and
 * repeated providers. loadAdAt, observeFirstAd and setPlaybackState each take the first provider
 * from that stream, apply an action to it, and keep the subscription in disposables. reset
 * disposes those subscriptions and sets the flag back to false. The factory is built once in the
 * constructor from the same arguments the manager receives.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.maybe.MaybeDefer;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;

import it.mediaset.lab.player.kit.config.AdConfig;
import it.mediaset.lab.sdk.internal.Functions;
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import java.util.Locale;

import okhttp3.OkHttpClient;

class AdManager {

    /**
     * Holds the pending subscriptions of loadAdAt, observeFirstAd and setPlaybackState, so reset
     * can cancel one that is still waiting for a provider.
     */
    public final CompositeDisposable disposables;

    public final AdProviderFactory factory;

    public SingleSubject requestSubject;
    public final BehaviorSubject activeSubject;

    public AdManager(Activity activity, FrameLayout adContainer,  DynamicCuePointsProvider cuePointsProvider, AdConfig adConfig,
              BehaviorSubject adStateSubject,
              Observable playerEvents,
              Observable playRequests,
              Observable playerStates,
              Observable contentProgress,
              BehaviorSubject adEvents,
              Observable videoSizes,
              Observable lifecycleEvents,
              Observable fullscreenChanges,
              Observable volumeChanges,
              MaybeDefer consentMaybe,
              OkHttpClient httpClient, boolean adTaglessDisabled, long timeoutMs, int retryCount, Locale locale) {

        this.disposables = new CompositeDisposable();
        this.requestSubject = SingleSubject.create();
        // Starts false, and as a BehaviorSubject it replays its current value, so every new
        // observeAds subscriber gets a flag at once.
        this.activeSubject = BehaviorSubject.createDefault(Boolean.FALSE);
        // Every constructor argument is passed to the factory unchanged; the manager keeps none of
        // them itself.
        this.factory = new AdProviderFactory(activity, adContainer, cuePointsProvider, adConfig, adStateSubject, playerEvents, playRequests, playerStates,
                contentProgress, adEvents, videoSizes,
                lifecycleEvents, fullscreenChanges, volumeChanges, consentMaybe, httpClient, adTaglessDisabled, timeoutMs, retryCount, locale);
    }

    public final void loadAdAt(int midrollIndex) {
        // Only the first provider is used and later emissions are ignored; if the stream completes
        // without one, firstOrError signals NoSuchElementException instead.
        Single single = observeAds().firstOrError();
        AdProviderIndexAction action = new AdProviderIndexAction(midrollIndex);
        SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, action);
        // Completion is ignored through EMPTY_ACTION, and any error, whether from the stream or
        // from the action, goes to AnalyticsCallbacks(14).
        CallbackCompletableObserver observer = (CallbackCompletableObserver) new CompletableFromSingle<>(success)
                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
        disposables.add(observer);
    }

    /**
     * Same flow as loadAdAt but stops the first provider (PlayerRxAdapter kind 8) instead of an
     * indexed action.
     */
    public final void observeFirstAd() {
        Single single = observeAds().firstOrError();
        PlayerRxAdapter action = new PlayerRxAdapter(8);
        SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, action);
        CallbackCompletableObserver observer = (CallbackCompletableObserver) new CompletableFromSingle<>(success)
                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
        disposables.add(observer);
    }


    /**
     * Tells the current provider the content playback state (as its updatePolling expects, for
     * example 2 paused, 4 completed); the subscription is kept in disposables.
     */
    public final void setPlaybackState(int state) {
        Single single = observeAds().firstOrError();
        // The lambda captures state. The emitted item is cast to AdProvider, so anything else
        // raises ClassCastException, which reaches the error consumer. In the base AdProvider only
        // 1 starts position polling, and any other value stops it.
        SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, provider -> ((AdProvider) provider).updatePolling(state));
        CallbackCompletableObserver observer = (CallbackCompletableObserver) new CompletableFromSingle<>(success)
                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
        disposables.add(observer);
    }

    /**
     * Drops the manager's pending work and turns ads inactive, so observeAds emits no provider
     * until it is activated again.
     */
    public final void reset() {
        // clear rather than dispose keeps the composite usable, so later calls can still add
        // subscriptions.
        disposables.clear();
        // Sent after clear, so the cancelled requests never see this false.
        activeSubject.onNext(Boolean.FALSE);
    }

    public final Observable observeAds() {
        // Each call builds a new chain. switchMap drops the inner stream of the previous flag
        // whenever the flag changes, and the outer distinctUntilChanged stops the same provider
        // from being emitted twice in a row.
        return activeSubject
                .distinctUntilChanged()
                .switchMap(new AdManagerStep(this, 3))
                .distinctUntilChanged();
    }

    /**
     * Checked exception types with no fields or message of their own.
     */
    public static class LoadAdsException extends Exception {
    }
    public static class AdProviderCreationException extends Exception {
    }


}
