/*
 * Turns an action hit into a completable in two steps chosen by type. A non-zero type answers its
 * input with a subscription to the analytics plan and hands the plan to a new type-0 instance.
 * That instance wraps a CaldalinTrackingTask with mode 0 for the same analytics and model. The
 * task runs only once the returned completable is subscribed.
 */
package it.mediaset.lab.analytics.kit.caldalin;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import it.mediaset.lab.sdk.analytics.AnalyticsTrackActionBaseModel;

public final class CaldalinActionFunction implements Function<Object, CompletableSource> {

    public final int type;
    public final CaldalinVideoAnalytics analytics;
    public final AnalyticsTrackActionBaseModel model;

    public CaldalinActionFunction(CaldalinVideoAnalytics caldalinVideoAnalytics, AnalyticsTrackActionBaseModel analyticsTrackActionBaseModel, int type) {
        this.type = type;
        this.analytics = caldalinVideoAnalytics;
        this.model = analyticsTrackActionBaseModel;
    }

    @Override
    public final CompletableSource apply(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0 expects the emitted plan as a String; any other value fails the cast.
                String plan = (String) obj;
                return new CompletableFromRunnable(new CaldalinTrackingTask(this.analytics, this.model, plan, 0));
            default:
                Boolean authorized = (Boolean) obj;
                CaldalinVideoAnalytics analytics = this.analytics;
                return new SingleFlatMapCompletable<>(analytics.getPlan(), new CaldalinActionFunction(analytics, this.model, 0));
        }
    }

}
