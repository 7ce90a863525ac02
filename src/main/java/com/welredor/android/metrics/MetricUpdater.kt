/*
 * Changes the SDK metrics by a function from the old value to the new one.
 */
package com.welredor.android.metrics

/**
 * Updates the SDK's own metrics with [func].
 */
interface MetricUpdater {
    fun update(func: (SdkMetrics.() -> SdkMetrics))
}
