/*
 * Connects the kit to this flavor's single tracker, CaldalinVideoAnalytics. initialize builds a
 * deferred Single of the tracker id; when it is subscribed with Caldalin enabled, it also creates
 * the tracker from the config and the artifact stream. Each track call forwards to that tracker if
 * it exists and does nothing otherwise. Actions and radio events wait only for the active state,
 * while video events and views also wait for the tracker's completion signal.
 */
package it.mediaset.lab.analytics.kit;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;

import it.mediaset.lab.analytics.kit.caldalin.CaldalinVideoAnalytics;
import it.mediaset.lab.analytics.kit.config.Caldalin;
import it.mediaset.lab.analytics.kit.internal.FixedEventInfo;
import it.mediaset.lab.sdk.analytics.AnalyticsRadioEvent;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackActionBaseModel;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.Util;

public class FlavoredAdaptersBridge extends FlavoredAdaptersBridgeBase implements FlavoredAdaptersBridgeI {

    /**
     * Stays null until initialize's Single runs with Caldalin enabled.
     */
    public CaldalinVideoAnalytics caldalinAnalytics;

    public FlavoredAdaptersBridge(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final SingleFlatMap initialize(@NonNull RTILabAnalyticsKitConfig config, Observable<Object> eventArtifacts) {

        // Nothing runs until subscription. The tracker id is emitted even when the tracker is
        // disabled, e.g. track id 42 gives "caldalin:42".
        return new SingleFlatMap<>(Single.fromCallable(config::caldalin)
                .flatMap(caldalin -> Single.just("caldalin:" + caldalin.trackId())),
                trackerId -> {
                    // A null caldalin() already fails the fromCallable above, so this point is
                    // reached only with a value.
                    Caldalin caldalin = config.caldalin();
                    // When not enabled, no tracker is created and every track method becomes a
                    // no-op.
                    if (Util.isTrue(caldalin.enabled())) {
                        FixedEventInfo eventInfo = new FixedEventInfo(new FixedEventInfo.Builder()
                                .publisher(config.publisher()).platform(config.platform()).area(config.area())
                                .network(config.network()).property(config.property()).aggregate(config.aggregate()));
                        caldalinAnalytics = new CaldalinVideoAnalytics(context, caldalin.trackId(), caldalin.trackDomain(),
                                caldalin.everId(), caldalin.customerIdPrefix(), caldalin.requestInterval(),
                                Util.isTrue(caldalin.batchSupportEnabled()), caldalin.batchSupportSize(),
                                Util.isTrue(caldalin.sendAppVersionInEveryRequest()), Util.isTrue(caldalin.enableUserMatching()),
                                Util.isTrue(caldalin.shouldMigrate()), Util.isTrue(caldalin.videoEnabled()), eventInfo,
                                Util.isTrue(caldalin.debug()), Util.isTrue(caldalin.sendRequestsNowAndCleanEnabled()), eventArtifacts);
                        // everId becomes the tracker's fallbackId, so getAnalyticsId returns it
                        // directly when it is non-empty and asks the SDK otherwise.
                        caldalinAnalytics.fallbackId = caldalin.everId();
                    }
                    return Single.just(trackerId);
                });
    }

    @Override
    public final void trackAction(AnalyticsTrackActionBaseModel event) {
        if (caldalinAnalytics != null) {
            // Completable.complete() stands in for the completion signal, so actions wait only for
            // the active state before onTrackAction.
            caldalinAnalytics.disposables.add(
                    Completable.complete()
                            .andThen(caldalinAnalytics.awaitActiveState())
                            .filter(active -> active)
                            .flatMapCompletable(active -> caldalinAnalytics.onTrackAction(event))
                            .subscribe(
                                    () -> { },
                                    Functions.ERROR_CONSUMER));
        }
    }

    @Override
    public final void trackVideoEvent(AnalyticsVideoEvent event) {
        if (caldalinAnalytics != null) {
            caldalinAnalytics.trackVideoEvent(event);
        }
    }

    @Override
    public final void trackView(AnalyticsTrackViewModel event) {
        if (caldalinAnalytics != null) {
            caldalinAnalytics.trackView(event);
        }
    }

    @Override
    public final void trackRadioEvent(AnalyticsRadioEvent event) {
        if (caldalinAnalytics != null) {
            // A radio event is sent as a track view built from its content and title, gated like
            // actions.
            caldalinAnalytics.disposables.add(
                    Completable.complete()
                            .andThen(caldalinAnalytics.awaitActiveState())
                            .filter(active -> active)
                            .flatMapCompletable( active ->
                                    caldalinAnalytics.onTrackView(new AnalyticsTrackViewModel.Builder()
                                            .setContentData(event.getContent())
                                            .setTitle(event.getTitle())
                                            .build()))
                            .subscribe(
                                    () -> { },
                                    Functions.ERROR_CONSUMER));
        }
    }
}
