/*
 * Shared state for analytics trackers: the bridge that built hits are sent to and an on/off flag.
 */
package it.mediaset.lab.sdk.analytics;

import it.mediaset.lab.sdk.AnalyticsBridge;

/**
 * Base of the kits' analytics trackers: holds the bridge the built hits go to and whether
 * tracking is active (subclasses switch it on and off as the session starts and stops).
 */
public abstract class GenericAnalyticsTracker {

    public final AnalyticsBridge bridge;
    /**
     * Starts as false, so a new tracker stays inactive until a subclass sets the flag; it is a
     * plain field with no synchronization.
     */
    public boolean active;

    public GenericAnalyticsTracker(AnalyticsBridge bridge) {
        this.bridge = bridge;
    }
}
