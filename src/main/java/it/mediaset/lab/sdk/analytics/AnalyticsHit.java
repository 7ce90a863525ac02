package it.mediaset.lab.sdk.analytics;

/**
 * Marker shared by events and action models.
 */
public interface AnalyticsHit {
}
