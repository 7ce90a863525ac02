/*
 * Forwards event builders to the wrapped collector only while tracking is enabled, and checks
 * type-0 builders against the session-start flag.
 */
package com.solraren.android.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlowCollector<T: BaseEvent.BaseEventBuilder<*>>(
    private val collector: FlowCollector<T>,
    private val filter: AnalyticsPipeline,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val enabled = filter.trackingState.isEnabled
        if (!enabled) return
        val shouldEmit = when (value.eventType) {
            0 -> {
                val oldState = filter.hasSentSessionStart
                // Type 0 passes only when the flag was true, and the flag is cleared either way.
                // For example, with the flag true the first one is emitted and the flag becomes
                // false, so a second one is dropped.
                filter.hasSentSessionStart = false
                oldState
            }
            else -> true
        }
        if (shouldEmit)
            collector.emit(value)
    }

}
