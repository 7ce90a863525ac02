/*
 * Contract for sending an analytics hit, either as a prebuilt hit object or as a hit type, page
 * field and data map.
 */
package it.mediaset.lab.sdk;

import it.mediaset.lab.sdk.analytics.AnalyticsHit;
import it.mediaset.lab.sdk.analytics.AnalyticsHitType;

import java.util.Map;

public interface AnalyticsBridge {
    void trackAnalytics(AnalyticsHitType hitType, String pageField, Map<String, ?> data);

    void trackAnalytics(AnalyticsHit hit);
}
