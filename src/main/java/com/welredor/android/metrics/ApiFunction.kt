/*
 * Each constant carries a snake_case functionName for the call it names.
 */
package com.welredor.android.metrics

/**
 * The SDK's public functions whose calls are counted and timed.
 */
enum class ApiFunction(val functionName: String) {
    ADD_REACTION_SEGMENTS("add_reaction_segments"),
    TRACK_EVENT_AD_TRACKER("track_event_ad_tracker"),
}
