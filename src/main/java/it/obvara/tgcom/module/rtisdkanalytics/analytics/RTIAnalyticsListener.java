/*
 * Event callbacks that receive the RTIAnalytics instance and the event's category, action, label
 * and custom properties; they report success or failure, or return a user token string.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics;

import java.util.Map;

public interface RTIAnalyticsListener
{
    void bigdataDidSentEvent(RTIAnalytics analytics, String category, String action, String label, Map<String, String> customProperties);

    void bigdataDidFailedEvent(RTIAnalytics analytics, String category, String action, String label, Map<String, String> customProperties);

    String bigdataNeedsUserToken(RTIAnalytics rtiAnalytics, String category, String action, String label, Map<String, String> customProperties);
}
