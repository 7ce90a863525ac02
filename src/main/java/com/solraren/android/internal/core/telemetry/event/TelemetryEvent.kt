package com.solraren.android.internal.core.telemetry.event

/** A note the SDK sends about its own working (limits reached, failures), with its details. */
open class TelemetryEvent(
    val name: String,
    val attributes: Map<String, Any> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis(),
)
