/*
 * Adds provider events to the manager's shared events list while holding the manager's own
 * monitor.
 */
package com.solraren.android.sdk

internal class JsErrorEventPublisher(private val eventsProvidersManager: EventsProvidersManager) {
    fun publish(newEvent: ProviderEvent) {
        synchronized(eventsProvidersManager) {
            eventsProvidersManager.events.add(newEvent)
        }
    }
}
