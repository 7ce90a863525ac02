/*
 * Contract for a flavor's bridge: initialize it with the kit config and the artifact stream, then
 * forward each action, video, view and radio event to its trackers.
 */
package it.mediaset.lab.analytics.kit;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.internal.operators.single.SingleFlatMap;

import it.mediaset.lab.sdk.analytics.AnalyticsRadioEvent;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackActionBaseModel;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;

public interface FlavoredAdaptersBridgeI {

    /**
     * FlavoredAdaptersBridge's version sets up trackers only when the returned Single is
     * subscribed.
     */
    SingleFlatMap initialize(@NonNull RTILabAnalyticsKitConfig config, Observable<Object> eventArtifacts);
    void trackAction(AnalyticsTrackActionBaseModel event);
    void trackVideoEvent(AnalyticsVideoEvent event);
    void trackView(AnalyticsTrackViewModel event);
    void trackRadioEvent(AnalyticsRadioEvent event);
}
