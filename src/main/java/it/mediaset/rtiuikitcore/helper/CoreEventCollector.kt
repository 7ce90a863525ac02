package it.mediaset.rtiuikitcore.helper

import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Callbacks are tried in the order given by sortedCallbacks, so that order decides which one gets
 * the first chance.
 */
internal class CoreEventCollector<T>(private val helper: EventManagerHelper): FlowCollector<CoreEvent> {

    override suspend fun emit(value: CoreEvent) {
        // Dispatch stops at the first callback that reports the event as handled
        helper.sortedCallbacks.forEach { callback ->
            if (callback.manageCallbackStatusInternal(value)) {
                // This returns from emit, so it ends only this event's dispatch while the flow
                // keeps delivering later events.
                return
            }
        }
    }
}
