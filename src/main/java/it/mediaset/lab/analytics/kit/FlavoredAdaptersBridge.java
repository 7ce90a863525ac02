package it.mediaset.lab.analytics.kit;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;

import it.mediaset.lab.analytics.kit.caldalin.CaldalinVideoAnalytics;
import it.mediaset.lab.sdk.analytics.AnalyticsRadioEvent;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackActionBaseModel;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;
import it.mediaset.lab.sdk.internal.Functions;

/**
 * Flavor that forwards every event to a single optional tracker. All track calls do nothing until
 * initialize has been subscribed with that tracker enabled.
 */
public class FlavoredAdaptersBridge extends FlavoredAdaptersBridgeBase implements FlavoredAdaptersBridgeI {

    public CaldalinVideoAnalytics caldalinAnalytics;

    public FlavoredAdaptersBridge(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final SingleFlatMap initialize(@NonNull RTILabAnalyticsKitConfig config, Observable<Object> eventArtifacts) {

        // Nothing runs until subscription. The tracker id is emitted even when the tracker is
        // disabled, e.g. track id 42 gives "caldalin:42".
        return Single.fromCallable(config::getWebTrekks)
                .flatMap(webTrekks -> Single.just("caldalin:" + webTrekks.getTrackId()))
                .flatMap(trackerId -> {
                    if (config.isEnableCaldaLin()) {
                        caldalinAnalytics =  new CaldalinVideoAnalytics(context, config, eventArtifacts);
                        // If this is empty, getAnalyticsId falls back to the current SDK user.
                        caldalinAnalytics.fallbackId = config.getUserId();
                    }
                    return Single.just(trackerId);
                });
    }

    @Override
    public final void trackAction(AnalyticsTrackActionBaseModel event) {
        if (caldalinAnalytics != null) {
            // This starts from Completable.complete() rather than the completion signal, so only
            // the active state gates track actions.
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
            // A radio event is reported as a track view carrying only its content data and title.
            caldalinAnalytics.disposables.add(
                    Completable.complete()
                            .andThen(caldalinAnalytics.awaitActiveState())
                            .filter(active -> active)
                            .flatMapCompletable( active ->
                                    caldalinAnalytics.onTrackView(new AnalyticsTrackViewModel.Builder()
                                            .setContentData(event.getContentData())
                                            .setTitle(event.getTitle())
                                            .build()))
                            .subscribe(
                                    () -> { },
                                    Functions.ERROR_CONSUMER));
        }
    }
}
