/*
 * Reports, as a boxed Boolean, whether the tracked action's name is one of the download events in
 * CaldalinUtils. The model is fixed at construction and read on each call.
 */
package it.mediaset.lab.analytics.kit.caldalin;

import it.mediaset.lab.sdk.analytics.AnalyticsTrackActionBaseModel;

import java.util.concurrent.Callable;

public final class CaldalinActionCheck implements Callable {

    public final AnalyticsTrackActionBaseModel model;

    public CaldalinActionCheck(AnalyticsTrackActionBaseModel analyticsTrackActionBaseModel) {
        this.model = analyticsTrackActionBaseModel;
    }

    @Override
    public final Object call() {
        // Lower-casing makes the match case-insensitive. name must not be null.
        return CaldalinUtils.DOWNLOAD_EVENTS.contains(this.model.name.toLowerCase());
    }
}
