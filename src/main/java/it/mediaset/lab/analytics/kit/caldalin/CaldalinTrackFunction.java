/*
 * Turns tracking hits into completables by type. Type 1 fetches the analytics plan and feeds it to
 * a type-0 instance, which runs a CaldalinTrackingTask with mode 1 for the video event. Any other
 * type unpacks a nested pair into a PageViewTrackTask for a page view. Tasks run only once the
 * returned completable is subscribed.
 */
package it.mediaset.lab.analytics.kit.caldalin;

import android.util.Pair;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import it.mediaset.lab.analytics.kit.internal.UserEventInfo;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.analytics.AnalyticsHit;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;

public final class CaldalinTrackFunction implements Function<Object, CompletableSource> {

    public final int type;
    public final CaldalinVideoAnalytics analytics;
    public final AnalyticsHit hit;

    public CaldalinTrackFunction(CaldalinVideoAnalytics caldalinVideoAnalytics, AnalyticsHit analyticsHit, int type) {
        this.type = type;
        this.analytics = caldalinVideoAnalytics;
        this.hit = analyticsHit;
    }

    @Override
    public final CompletableSource apply(Object obj) {
        switch (this.type) {
            case 0:
                // The hit must be an AnalyticsVideoEvent for types 0 and 1 and an
                // AnalyticsTrackViewModel otherwise, or the cast throws.
                AnalyticsVideoEvent videoEvent = (AnalyticsVideoEvent) this.hit;
                String plan = (String) obj;
                return new CompletableFromRunnable(new CaldalinTrackingTask(this.analytics, videoEvent, plan, 1));
            case 1:
                AnalyticsVideoEvent videoEvent2 = (AnalyticsVideoEvent) this.hit;
                Boolean authorized = (Boolean) obj;
                CaldalinVideoAnalytics analytics = this.analytics;
                return new SingleFlatMapCompletable<>(analytics.getPlan(), new CaldalinTrackFunction(analytics, videoEvent2, 0));
            default:
                AnalyticsTrackViewModel trackViewModel = (AnalyticsTrackViewModel) this.hit;
                // The input is Pair(Pair(user, title), Pair(Optional of UserEventInfo, category));
                // an empty Optional gives the task a null info.
                Pair itemPair = (Pair) obj;
                UserEventInfo userEventInfo = (UserEventInfo) ((Optional) ((Pair) itemPair.second).first).orElse(null);
                String category = (String) ((Pair) itemPair.second).second;
                Pair<String, String> stringPair = (Pair<String, String>) itemPair.first;
                String title = stringPair.second;
                // The inner string pair holds the user first and the title second, while the task
                // takes the title before the user.
                String user = stringPair.first;
                return new CompletableFromRunnable(new PageViewTrackTask(this.analytics, trackViewModel, userEventInfo, category, title, user));
        }
    }

}
