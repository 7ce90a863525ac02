/*
 * Lets a handler report whether it takes an event and run that event's action.
 */
package it.mediaset.rtiuikitcore.event

interface IEventExecutor {
    suspend fun isEventCaptured(event: Any): Boolean
    suspend fun executeEventAction(event: Any, history: EventHistory)
}
