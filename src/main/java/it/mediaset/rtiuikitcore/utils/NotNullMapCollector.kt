/*
 * Forwards each value after a non-null assertion, so a null value throws NullPointerException
 * instead of being emitted.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.FlowCollector

internal class NotNullMapCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) = collector.emit(value!!)
}
