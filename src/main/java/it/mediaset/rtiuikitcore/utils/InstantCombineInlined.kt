/*
 * Does the same slot update and send as instantCombine, but inlined into the caller, and skips
 * slots not yet Present.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun <T> Flow<T>.instantCombineInlined(array: Array<FlowValue<T?>>, index: Int, scope: ProducerScope<List<T>>) {
            this.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // With slots Present(a), unset, Present(c), the list sent is [a, c], so the
                    // list grows as more flows first emit.
                    array[index] = FlowValue.Present(value)
                    // Send the values of every flow that has emitted so far
                    @Suppress("UNCHECKED_CAST")
                    scope.send(array.filterIsInstance<FlowValue.Present<*>>().map { it.value as T })
                }
            })
}
