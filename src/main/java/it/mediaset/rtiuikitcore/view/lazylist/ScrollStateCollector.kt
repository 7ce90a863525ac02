package it.mediaset.rtiuikitcore.view.lazylist

import it.mediaset.rtiuikitcore.view.host.OnScrollListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwarder of collected scroll events to the listener while it is still registered
 * @param impl instance of the Page UI Helper
 * @param scope coroutine scope in which this collector is running
 * @param listener listener to which scroll events will be forwarded
 */
internal class ScrollStateCollector(private val impl: PageUIHelperLazyListImpl, private val scope: CoroutineScope, private val listener: OnScrollListener) : FlowCollector<ScrollStateBundle> {
    /**
     * The listener is matched by equality on each event, so removing it from scrollListeners ends
     * forwarding at the next emission; a null from find cancels the whole scope, not just this
     * collector.
     */
    override suspend fun emit(value: ScrollStateBundle) {
        // Once the listener has been removed, collecting stops by cancelling the scope
        impl.scrollListeners.find { it == listener }?.onScrolled(impl, value.isScrolling, value.dx, value.dy) ?:
        scope.cancel()
    }
}
