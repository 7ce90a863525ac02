/*
 * Throws CancellationException when the given scope's job is cancelled or completed, and otherwise
 * returns without doing anything.
 */
package com.veldevik.tgcom.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class SafeTransactionLifecycleAwareInnerAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.ensureActive()
    }
}
