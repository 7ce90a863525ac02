/*
 * Collects the flow, cancelling an unfinished collector call whenever a newer value arrives.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> Flow<T>.collectLatestOnLifecycle(collector: FlowCollector<T>) {
    collectLatest(collector::emit)
}
