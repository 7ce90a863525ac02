/*
 * Collects a flow by wrapping a suspending action in a FlowCollector, suspending until the flow
 * completes.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> collectOnLifecycle(
    flow: Flow<T>,
    action: suspend (value: T) -> Unit
) {
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            action(value)
        }
    }
    flow.collect(collector)
}
