/*
 * Runs one of four side effects on a WelredorVideoAnalytics instance, picked by the type given at
 * construction. Type 0 starts a background chain that reads the SDK key and runs
 * VideoAnalyticsCallbacks type 5. Type 1 refreshes activations, type 2 completes the completion
 * signal, and any other type marks the current tracker state active. Type 1 serves as the
 * terminate hook of page tracking, and type 0 runs after the identity is set.
 */
package it.mediaset.lab.analytics.kit;

import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.analytics.kit.internal.TrackerInfoState;
import it.mediaset.lab.sdk.internal.Functions;

import okhttp3.MediaType;

public final class VideoAnalyticsAction implements Action {
    public final int type;
    public final WelredorVideoAnalytics analytics;

    public VideoAnalyticsAction(WelredorVideoAnalytics analytics, int type) {
        this.type = type;
        this.analytics = analytics;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MediaType mediaType = WelredorVideoAnalytics.JSON_MEDIA_TYPE;
                // The callable runs at subscription, so the SDK key is read then, on an io thread,
                // not when run is called.
                SingleFromCallable singleFromCallable = new SingleFromCallable<>(new WelredorParamsCallable(analytics, 0));
                VideoAnalyticsCallbacks videoAnalyticsCallbacks = new VideoAnalyticsCallbacks(analytics, 5);
                SingleFlatMapCompletable flatMapCompletable = new SingleFlatMapCompletable<>(singleFromCallable, videoAnalyticsCallbacks);
                // Loads the SDK key, then aliases; errors are turned into completion, work runs on
                // the io scheduler, and errors go to callback 3.
                new CompletableOnErrorComplete(flatMapCompletable, io.reactivex.internal.functions.Functions.alwaysTrue()).subscribeOn(Schedulers.io()).subscribe(Functions.EMPTY_ACTION, new VideoAnalyticsCallbacks(analytics, 3));
                return;
            }
            case 1: {
                MediaType mediaType2 = WelredorVideoAnalytics.JSON_MEDIA_TYPE;
                analytics.refreshActivations();
                return;
            }
            case 2:
                // Checking hasComplete first means later runs do nothing once the signal has
                // completed.
                if (!analytics.completionSignal.hasComplete()) {
                    analytics.completionSignal.onComplete();
                }
                return;
            default: {
                BehaviorSubject behaviorSubject = analytics.trackerState;
                // With no value yet, or a null value, nothing is emitted. Otherwise a rebuilt copy
                // with active set is pushed, so subscribers receive a new state object.
                if (behaviorSubject.hasValue() && behaviorSubject.getValue() != null) {
                    TrackerInfoState.Builder builderToBuilder = ((TrackerInfoState) behaviorSubject.getValue()).toBuilder();
                    builderToBuilder.setActive();
                    behaviorSubject.onNext(builderToBuilder.build());
                }
                return;
            }
        }
    }
}
