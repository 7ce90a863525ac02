/*
 * Callbacks from RTIAnalytics for each tracked event: whether it was sent or failed, plus a
 * request that returns the user token for that event.
 */
package it.mediaset.rtisdk.modules.analytics;

import java.util.Map;

public interface RTIAnalyticsListener {

    void bigdataDidSentEvent(RTIAnalytics manager, String event, String category, String tracker, Map<String, String> info);

    void bigdataDidFailedEvent(RTIAnalytics manager, String event, String category, String tracker, Map<String, String> info);

    String bigdataNeedsUserToken(RTIAnalytics manager, String event, String category, String tracker, Map<String, String> info);
}
