/*
 * Contract exposing one shared MetricTracker to its implementers.
 */
package com.welredor.android.internal

import com.welredor.android.metrics.MetricTracker

/**
 * Gives access to the SDK's metric tracker.
 */
internal interface MetricTrackerSyntax {
    val metricTracker: MetricTracker
}
