/*
 * Runs SafeTransactionLifecycleAwareInnerAction on the main dispatcher. The passed scope is
 * ignored, and the inner action receives the scope that withContext creates instead.
 */
package com.veldevik.tgcom.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SafeTransactionLifecycleAwareAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, SafeTransactionLifecycleAwareInnerAction())
    }
}
