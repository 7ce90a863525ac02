/*
 * Contract for recording single metrics and for timing a block of work as an API call.
 */
package com.welredor.android.metrics

/**
 * Records the SDK's metrics.
 */
interface MetricTracker {
    fun trackMetric(metric: Metric)

    /**
     * Runs [block], recording the call of [function] and how long it took; returns what [block]
     * returns.
     */
    fun <T> trackApiCall(function: ApiFunction, block: () -> T): T
}
