package com.welredor.android

/**
 * Tracks events.
 */
interface EventTracker {
    /**
     * Tracks the event [eventName] with its [properties].
     */
    fun trackEvent(eventName: String, properties: EventProperties?)
}
