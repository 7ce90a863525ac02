/*
 * Two buffers that producers fill and the drain methods empty. Each drain copies its list and
 * clears it while holding the manager's lock.
 */
package com.solraren.android.sdk

/**
 * The events the publishers and trackers collect for the replay until the processor takes them.
 * Callers synchronize on the manager.
 */
internal class EventsProvidersManager {
    val events: MutableList<ProviderEvent> = ArrayList()
    val touchInteractionEvents: MutableList<UserEvent2> = ArrayList()

    /**
     * Not synchronized itself, unlike the drains, which lock the same manager object.
     */
    fun addTouchInteractionEvent(event: UserEvent2) {
        touchInteractionEvents.add(event)
    }

    /** Takes the collected events, leaving the lists empty. */
    @Synchronized
    fun drainEvents(): List<ProviderEvent> = ArrayList(events).also { events.clear() }

    @Synchronized
    fun drainTouchEvents(): List<UserEvent2> = ArrayList(touchInteractionEvents).also { touchInteractionEvents.clear() }
}
