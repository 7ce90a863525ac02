package it.mediaset.lab.sdk.analytics;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Shared by events and action models: what the analytics kit sends for a hit (its kind, title and
 * data), as the SDK's earlier hit interface (it.mediaset.lab.sdk.AnalyticsHit) gave them.
 */
public interface AnalyticsHit {
    @Nullable
    AnalyticsHitType analyticsHitType();

    @Nullable
    String analyticsTitle();

    @Nullable
    Map<String, ?> analyticsData();
}
