/*
 * Relays non-null values to the wrapped collector and ignores any null.
 */
package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.FlowCollector

class AdditionalInfoHelperCollectFlow5Collector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Downstream only receives non-null values; a null value produces no emission at all.
        if (value != null) {
            collector.emit(value)
        }
    }
}
