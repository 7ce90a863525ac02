package it.mediaset.rtiuikitcore.view.lazylist

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Waits until the list is not scrolling, then runs the block on the main dispatcher
 * @param impl instance of the Page UI Helper
 * @param block action to run once scrolling is idle
 */
internal suspend fun CoroutineScope.performOnNextScrollIdleState(impl: PageUIHelperLazyListImpl, block: () -> Unit) {
    // Completes on the first snapshot where no scroll is in progress, which is immediately if the
    // list is already idle.
    snapshotFlow { isLazyListScrolling(impl) }.first { !it }
    // Stops here if the scope was cancelled while waiting, so the block never runs after
    // cancellation.
    ensureActive()
    withContext(Dispatchers.Main) { block() }
}

private fun isLazyListScrolling(impl: PageUIHelperLazyListImpl): Boolean {
    return impl.lazyListState.isScrollInProgress
}
