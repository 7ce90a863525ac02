package com.welredor.android.metrics

/**
 * The SDK's own metrics: how long initialisation and the query language took, how many events
 * were tracked and published, and the SDK's state.
 */
data class SdkMetrics(
    val initialisationDurationMillis: Long,
    val queryLanguageDurationMillis: Long,
    val eventsTracked: Int,
    val eventsPublished: Int,
    val state: SdkState,
)
