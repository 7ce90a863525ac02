package it.mediaset.rtiuikitcore.view.lazylist

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends the page's scroll offsets until the producer is closed
 * @param impl instance of the Page UI Helper
 */
internal suspend fun ProducerScope<IntSize>.emitScrollOffsets(impl: PageUIHelperLazyListImpl) {
    // Collectors get an offset of zero on both axes before the listener is registered, even if no
    // scroll ever happens.
    send(IntSize(0, 0)) // Initial offset, sent before any scroll event
    val listener = ScrollOffsetListener(impl, this)
    impl.addOnScrollListener(listener)
    // Suspends until the producer is closed or cancelled, then unregisters the listener so the
    // closed channel is no longer fed.
    awaitClose { PageUIHelperLazyListImpl.removeScrollOffsetListener(impl, listener) }
}
