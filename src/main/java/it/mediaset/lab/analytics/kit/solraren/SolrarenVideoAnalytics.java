/*
 * Video analytics subclass of BaseVideoAnalytics that uses RTILabConsentInfo for consent, and
 * whose hooks here do no work of their own. onStart and applyConsent complete at once, and
 * onTrackView waits only on createScheduler().
 */
package it.mediaset.lab.analytics.kit.solraren;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;

import it.mediaset.lab.analytics.kit.BaseVideoAnalytics;
import it.mediaset.lab.analytics.kit.internal.FixedEventInfo;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel;

import java.util.Map;

public class SolrarenVideoAnalytics extends BaseVideoAnalytics<RTILabConsentInfo> {
    /**
     * Passes all four arguments unchanged to the BaseVideoAnalytics constructor.
     */
    public SolrarenVideoAnalytics(Context context, boolean optEnabled, FixedEventInfo fixedEventInfo, Observable<RTILabConsentInfo> consentObservable) {
        super(context, optEnabled, fixedEventInfo, consentObservable);
    }

    @Override
    public final Completable onStart() {
        return Completable.complete();
    }

    @Override
    public final Completable onTrackView(AnalyticsTrackViewModel analyticsTrackViewModel) {
        // The result completes once the createScheduler() source does and fails if that source
        // fails, since each emitted dispatcher maps to an empty runnable.
        return createScheduler()
                .flatMapCompletable(analyticsDispatcher ->
                        Completable.fromRunnable(() -> {}));
    }

    @Override
    public final Completable applyConsent(RTILabConsentInfo consentInfo) {
        return Completable
                .fromRunnable(() -> {
                });
    }
}
