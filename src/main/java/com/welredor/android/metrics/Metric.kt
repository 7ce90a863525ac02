package com.welredor.android.metrics

/**
 * One measurement: its name, e.g. "sdk_events_batch_size_total", and its value.
 */
data class Metric(
    val name: String,
    val value: Double,
    val labels: Map<String, String> = emptyMap(),
)
