package it.mediaset.lab.sdk;

import io.reactivex.internal.operators.single.SingleOnErrorReturn;

/**
 * Supplies the custom targeting map through a Single that maps errors to a fallback value.
 */
public interface AnalyticsCustomTargetingHandler {

    /**
     * This is a single to fetch the map for custom targeting
     */
    SingleOnErrorReturn getCustomTargeting();
}
