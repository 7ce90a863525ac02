/*
 * Listens to analytic callbacks of a live server-side ad session and republishes them as
 * SSAIManagerEvent values on a BehaviorSubject. Each event carries the current advert pair and
 * lastError. The constructor subscribes to the player's release events combined with the latest
 * subject event, and passes the result to SessionEventConsumer. createSessionSingle gathers the
 * provider base URL, user agent, app name and VAST URL from the SDK context into a session
 * request. release stops the live session, clears advert and error state, clears the adapter's
 * disposables and disposes this manager's own.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.velnodex.android.hls.analytic.AnalyticEventListener;
import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.android.hls.analytic.SessionLive;
import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.VastPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.util.event.EventSource;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.RTILabSDK;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class SSAISessionManager implements AnalyticEventListener {

    public final VelnodexAdapter adapter;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Seeded with a placeholder event that has no advert and no error, so every subscriber,
     * including the constructor's withLatestFrom, receives a value as soon as it subscribes.
     */
    public final BehaviorSubject<SSAIManagerEvent> eventSubject =
            BehaviorSubject.createDefault(new AutoValue_SSAIManagerEvent("",
                    null, null));

    public final boolean autoStart;
    public final boolean debugLogging;
    public Throwable lastError;
    /**
     * first holds the creative id and second holds the ad id, both set by onAdvertStart.
     * onAdvertEnd keeps the creative id but drops the ad id, and onAdvertBreakEnd and release set
     * the pair to null.
     */
    public Pair<String, String> currentAdvert;
    public final String contentUrl;

    public SessionLive liveSession;

    public SSAISessionManager(final VelnodexAdapter adapter,
                              final String contentUrl,
                              final boolean autoStart,
                              final boolean debugLogging) {

        this.adapter = adapter;
        this.autoStart = autoStart;
        this.debugLogging = debugLogging;
        this.contentUrl = contentUrl;

        Observable eventsObservable =
                eventSubject.filter(new IntKeyedFunction(9))
                        .map(new IntKeyedFunction(10));

        final Observable playerStateObservable =
                adapter.player.corePlayer.releaseEvent
                        .map(new IntKeyedOperator(16));
        // Each release event from the core player is paired with the latest filtered and mapped
        // SSAI event. Only pairs that pass the filter reach SessionEventConsumer. The subscription
        // is kept in disposables so that release can end it.
        disposables.add(
                playerStateObservable.withLatestFrom(eventsObservable,
                        new IntKeyedOperator(7))
                        .filter(new IntKeyedOperator(8))
                        .subscribe(new SessionEventConsumer(this, 1))
        );
    }

    @Override
    public final void onAdvertEnd(Advert advert) {
        String creativeId = advert.creativeId;

        // Creative ids are compared without regard to case, and a null id on both sides also
        // counts as a match. For example, a start of ("C1", "A9") followed by an end with "c1"
        // leaves ("c1", null). A mismatched end leaves the pair untouched.
        if (currentAdvert != null
                && (currentAdvert.first == null ? creativeId == null
                        : currentAdvert.first.equalsIgnoreCase(creativeId))) {

            currentAdvert = new Pair<>(creativeId, null);
        }
        advert.toString();
        postEvent("onAdvertEnd");
    }

    @Override
    public final void onAdvertStart(Advert advert) {
        String adId = advert.id;
        Objects.toString(advert);
        String creativeId = advert.creativeId;
        // Replaces any earlier pair, even one whose end was never reported.
        currentAdvert = new Pair<>(creativeId, adId);
        postEvent("onAdvertStart");
    }

    @Override
    public final void onVastReceived(VastPayload vastPayload) {
        Objects.toString(vastPayload);
        postEvent("onVastReceived");
    }

    @Override
    public final void onTrackingEvent(Advert advert, String s) {
        // The tracking event name itself becomes the event id.
        postEvent(s);
        Objects.toString(advert);
    }

    @Override
    public final void onAdvertBreakEnd(AdBreak adBreak) {
        Objects.toString(adBreak);
        // Cleared before posting, so the break-end event carries no advert.
        if (currentAdvert != null) {
            currentAdvert = null;
        }
        postEvent("onAdvertBreakEnd");
    }

    @Override
    public final void onVmapReceived(VmapPayload vmapPayload) {
        // A received VMAP is not posted as an event.
        Objects.toString(vmapPayload);
    }

    @Override
    public final void onAdvertBreakStart(AdBreak adBreak) {
        Objects.toString(adBreak);
        postEvent("onAdvertBreakStart");
    }

    public final void postEvent(final String eventId) {

        SSAIManagerEvent ssaiManagerEvent = null;
        // The advert is attached only when its creative id is non-empty. After onAdvertEnd, the
        // pair (creativeId, null) is still attached, with no ad id.
        if (currentAdvert == null
                || TextUtils.isEmpty(currentAdvert.first)) {

            ssaiManagerEvent = new AutoValue_SSAIManagerEvent(
                    eventId,
                    null, lastError);
        } else {
            ssaiManagerEvent = new AutoValue_SSAIManagerEvent(
                    eventId,
                    currentAdvert, lastError);
        }

        eventSubject.onNext(ssaiManagerEvent);
    }

    public final SingleFlatMap
    createSessionSingle(final String vastAdUnits, final String contentUrl) {

        // contentUrl here is the parameter, which shadows the field of the same name.
        final Single vastUrlSingle = RTILabSDK.getInstance().rtiLabContext.vastConfig.firstOrError()
                .map(new IntKeyedFunction(17));
        final Single resultSingle = Single.zip(RTILabSDK.getInstance().rtiLabContext.getProviderBaseUrl(null),
                RTILabSDK.getInstance().rtiLabContext.getUserAgent().firstOrError(),
                RTILabSDK.getInstance().rtiLabContext.getAppName(),
                vastUrlSingle, new IntKeyedOperator(9));

        // If any of the four zipped sources fails, SingleOnErrorReturn replaces the error with an
        // empty string. That string then goes through SessionRequestMapper together with the ad
        // units and the content URL.
        return new SingleFlatMap<>(new SingleOnErrorReturn<>(resultSingle, null, ""),
                new SessionRequestMapper(this, vastAdUnits, contentUrl, 7));
    }

    public final void release() {

        // The local copy lets the whole teardown act on one session object.
        final SessionLive session = liveSession;
        if (session != null) {

            // Shuts down the live session before detaching this listener
            synchronized (session) {
                // Locking the same monitor again is allowed, because Java monitors are reentrant.
                synchronized (session) {
                    Constant.logCaller();
                    // The watchdog and the scheduler are stopped first. Nulling the scheduler
                    // makes a later release skip the shutdown through the null check.
                    session.cancelWatchdog();
                    ExecutorService executor = session.scheduler;
                    if (executor != null) {
                        executor.shutdown();
                        session.scheduler = null;
                    }
                }
                EventSource eventSource = session.eventSource;
                if (eventSource != null) {
                    // The metadata listener is removed from the event source before the reference
                    // is nulled. Otherwise the source would keep holding it.
                    eventSource.removeListener(session.metadataListener);
                }
                session.metadataListener = null;
                session.stopPlayback();
                AnalyticPoller poller = session.poller;
                if (poller != null) {
                    poller.stop();
                    session.poller = null;
                }
                Constant.logCaller();
            }
            // After this, the session no longer calls this manager's analytic callbacks.
            liveSession.listeners.remove(this);
        }
        if (currentAdvert != null) {

            currentAdvert = null;
        }
        final VelnodexAdapter velnodexAdapter = adapter;
        if (velnodexAdapter != null)
            velnodexAdapter.disposables.clear();
        liveSession = null;
        lastError = null;
        // Once disposed, this CompositeDisposable disposes anything added to it later.
        disposables.dispose();
    }
}
