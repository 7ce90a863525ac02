/*
 * Collects the receiver flow into the given collector, suspending until completion.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.collectOnLifecycle(
    collector: FlowCollector<T>
) {
    collect(collector)
}
