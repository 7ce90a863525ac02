/*
 * Starts collecting the flow in a new coroutine of the receiver scope and returns without waiting
 * for it.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

internal suspend fun <T> CoroutineScope.launchOnLifecycle(flow: Flow<T>) {
    flow.launchIn(this@launchOnLifecycle)
}
