/*
 * Same two tracking signatures as AnalyticsBridge: a prebuilt hit, or a hit type with page field
 * and data map.
 */
package it.mediaset.lab.sdk;

import it.mediaset.lab.sdk.analytics.AnalyticsHit;
import it.mediaset.lab.sdk.analytics.AnalyticsHitType;

import java.util.Map;

public interface AnalyticsInterface {
    void trackAnalytics(AnalyticsHitType hitType, String pageField, Map<String, ?> data);

    void trackAnalytics(AnalyticsHit hit);
}
