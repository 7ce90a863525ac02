/*
 * Collects one flow into its own slot of a shared array, then sends all present values, in slot
 * order, to the producer scope.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> Flow<T>.instantCombine(array: Array<FlowValue<T?>>, index: Int, scope: ProducerScope<List<T>>) {
            this.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // Only this flow's slot is overwritten, so the latest values of the other
                    // flows are kept.
                    array[index] = FlowValue.Present(value)
                    // Send the values of every flow that has emitted so far
                    @Suppress("UNCHECKED_CAST")
                    scope.send(array.filterIsInstance<FlowValue.Present<*>>().map { it.value as T })
                }
            })
}
