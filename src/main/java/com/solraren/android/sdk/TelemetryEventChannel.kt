/*
 * Buffers telemetry events in a bounded channel and exposes them as a flow. receiveAsFlow delivers
 * each event to only one collector.
 */
package com.solraren.android.sdk

import com.solraren.android.internal.core.telemetry.event.TelemetryEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class TelemetryEventChannel<T: TelemetryEvent> {

    /**
     * Holds at most ten pending events. Once the buffer is full, newly offered events are dropped,
     * and trySend never suspends.
     */
    val events: Channel<T> = Channel(
        capacity = 10,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    private val eventFlow = events.receiveAsFlow()

    fun offerEvent(event: T) {
        events.trySend(event)
    }

    fun getEventFlow() : Flow<T> = eventFlow

}
