/*
 * Turns each emitted value into a (previous, current) pair and passes it downstream. The shared
 * ref keeps the last value between emissions.
 */
package it.mediaset.rtiuikitcore.utils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class PreviousValueCollector<T>(
    private val collector: FlowCollector<Pair<T, T>>,
    private val previousValue: Ref.ObjectRef<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(previousValue.element to value)
        // Updated after emitting, so that with 1 stored, emitting 2 sends (1, 2) and then stores
        // 2.
        previousValue.element = value
    }
}
