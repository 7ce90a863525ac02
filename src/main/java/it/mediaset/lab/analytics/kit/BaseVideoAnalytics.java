/*
 * Base for one video tracker. The constructor listens to an artifact stream for consent info,
 * publishes each accepted consent as a UserEventInfo and has the subclass apply it through
 * applyConsent. Tracking calls pass two gates before reaching the overridable hooks: the
 * completion signal must finish, then the latest trackerState must report active, or the event is
 * dropped. updateTrackerState feeds that state, and getAnalyticsId resolves and caches the id the
 * tracker reports.
 */
package it.mediaset.lab.analytics.kit;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;

import it.mediaset.lab.analytics.kit.internal.FixedEventInfo;
import it.mediaset.lab.analytics.kit.internal.TrackerInfoState;
import it.mediaset.lab.analytics.kit.internal.UserEventInfo;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.RTILabContext;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackActionBaseModel;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.model.RTILabUser;

public abstract class BaseVideoAnalytics<T> {

    /**
     * Collects the subscription made for each tracked event, so they can be disposed together.
     */
    public final CompositeDisposable disposables;

    /**
     * Starts at tracker id "unknown"; as a BehaviorSubject it always holds a current value, which
     * awaitActiveState reads at once.
     */
    public final BehaviorSubject<TrackerInfoState> trackerState;
    /**
     * Replays the latest accepted consent to late subscribers; empty until the first consent
     * artifact arrives.
     */
    public final BehaviorSubject<UserEventInfo> userEvents;

    /**
     * Gate for trackVideoEvent and trackView; it must be assigned before either is called, because
     * getCompletionSignal returns it as is.
     */
    public CompletableSubject completionSignal;

    public final Context context;
    public final FixedEventInfo eventInfo;

    /**
     * When non-empty, getAnalyticsId returns it without asking the SDK.
     */
    public String fallbackId;

    public final boolean enabled;

    public BaseVideoAnalytics(@NonNull Context context, boolean enabled, @NonNull FixedEventInfo eventInfo,
                              @NonNull Observable<T> eventsArtifacts) {

        this.context = context;
        this.enabled = enabled;

        this.eventInfo = eventInfo;

        disposables = new CompositeDisposable();

        userEvents = BehaviorSubject.create();
        TrackerInfoState trackerInfoState = TrackerInfoState.builder()
                .setTrackerId("unknown")
                .build();

        trackerState = BehaviorSubject.createDefault(trackerInfoState);

        // Only RTILabConsentInfo artifacts pass. When isDuplicateEvent calls the new consent a
        // duplicate, scan keeps the earlier value and distinctUntilChanged drops that repeat, so
        // applyConsent runs once per real change. An error from applyConsent ends this
        // subscription and goes to Functions.ERROR_CONSUMER.
        eventsArtifacts
                .filter(artifact -> artifact instanceof RTILabConsentInfo)
                .map(artifact -> (RTILabConsentInfo) artifact)
                .map(UserEventInfo::create)
                .scan((user1, user2) ->
                        isDuplicateEvent(user1, user2)
                                ? user1
                                : user2)
                .distinctUntilChanged()
                .doOnNext(user -> userEvents.onNext(user))
                .flatMapCompletable(user -> applyConsent(user.getConsentInfo()))
                .subscribe(() -> { }, Functions.ERROR_CONSUMER);
    }

    /**
     * The identity the trackers report for this device: the SDK's device id.
     */
    @NonNull
    public static Single<String> identity() {
        return RTILabSDK.getRTILabContext().getDeviceId();
    }

    /**
     * Returns the SDK's first user event as a raw Single, subscribed on the IO scheduler and
     * delivered on the Android main thread.
     */
    @NonNull
    public static Single createScheduler() {
        return RTILabSDK.getRTILabContext().userEvents().firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The subject emits its current value on subscription, so this resolves at once with that
     * state's isActive; an error becomes false, which callers treat as inactive.
     */
    public final Single<Boolean> awaitActiveState() {

        return  trackerState.distinctUntilChanged()
                .firstOrError()
                .map(TrackerInfoState::isActive)
                .onErrorReturnItem(false);
    }

    /**
     * Returning true keeps the earlier consent, which the constructor's pipeline then drops.
     */
    public boolean isDuplicateEvent(UserEventInfo current,
                                    UserEventInfo updated) {

        // subclass should tell if duplicate (if any)
        return false;
    }

    public Completable getCompletionSignal() {
        return completionSignal;
    }

    /**
     * Example: from "unknown", true gives "active" and false gives "notActive"; true after
     * "notActive" (any case) gives "restarted". Each call publishes a new state.
     */
    public final void updateTrackerState(boolean isActive) {
        String trackerIdentifier = isActive ? "active" : "notActive";

        TrackerInfoState trackerInfo = trackerState.getValue();
        if (isActive && trackerInfo != null && trackerInfo.getTrackerId().equalsIgnoreCase("notActive")) {
            trackerIdentifier = "restarted";
        }
        TrackerInfoState updatedTrackerInfoState = TrackerInfoState.builder()
                .setTrackerId(trackerIdentifier)
                .build();

        trackerState.onNext(updatedTrackerInfoState);
    }

    public abstract Completable applyConsent(@NonNull RTILabConsentInfo consent);

    public Completable onStart() {
        // override and provide your implementation
        return Completable.complete();
    }

    public Completable onTrackAction(@NonNull AnalyticsTrackActionBaseModel event) {
        // override and provide implementation for this type of event
        return Completable.complete();
    }

    public Completable onVideoEvent(@NonNull AnalyticsVideoEvent event) {
        // override and provide implementation for this type of event
        return Completable.complete();
    }

    public Completable onTrackView(@NonNull AnalyticsTrackViewModel event) {
        // override and provide implementation for this type of event
        return Completable.complete();
    }

    /**
     * When the tracker is inactive, the filter leaves an empty Maybe and onVideoEvent is never
     * called; trackView below is gated the same way.
     */
    public final void trackVideoEvent(AnalyticsVideoEvent event) {

        disposables.add(
                getCompletionSignal()
                        .andThen(awaitActiveState())
                        .filter(active -> active)
                        .flatMapCompletable(active -> onVideoEvent(event))
                        .subscribe(
                                () -> { },
                                Functions.ERROR_CONSUMER));
    }

    public final void trackView(AnalyticsTrackViewModel event) {

        disposables.add(
                getCompletionSignal()
                        .andThen(awaitActiveState())
                        .filter(active -> active)
                        .flatMapCompletable(active -> onTrackView(event))
                        .subscribe(
                                () -> { },
                                Functions.ERROR_CONSUMER));
    }

    /**
     * A non-empty fallbackId is returned at once. Otherwise the current user's digital ID (mdsppid)
     * is preferred over the UUID (uid) and stored, so an empty result is recomputed on the next
     * call. A null result fails the Single.
     */
    public final Single<String> getAnalyticsId() {

        // Example: fallbackId "abc" returns "abc" at once; null or "" falls through to the SDK's
        // first user event.
        return !TextUtils.isEmpty(fallbackId)
                ? Single.just(fallbackId)
                : RTILabSDK.getRTILabContext().userEvents().firstOrError().map(event -> {
                            RTILabUser user = event.user();
                            String digitalID = user != null ? user.mdsppid() : null;
                            String userUUID = user != null ? user.uid() : null;
                            // A user with mdsppid "" and uid "u1" yields "u1"; with no user both
                            // are null.
                            return !TextUtils.isEmpty(digitalID) ? digitalID : userUUID;

        })
                        .doOnSuccess(id -> fallbackId = id);
    }
}
