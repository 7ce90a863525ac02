/*
 * Contract for objects reported as analytics hits: a hit type, a title and a key-to-value map,
 * each of which may be null.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

import java.util.Map;

public interface AnalyticsHit {
    @Nullable
    AnalyticsHitType analyticsHitType();
    @Nullable
    String analyticsTitle();
    @Nullable Map<String, ?> analyticsData();
}
