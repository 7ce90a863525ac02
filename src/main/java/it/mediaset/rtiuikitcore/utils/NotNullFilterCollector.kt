/*
 * Drops null values and forwards every non-null value unchanged to the wrapped collector.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.FlowCollector

internal class NotNullFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        value?.let { collector.emit(value) }
    }
}
