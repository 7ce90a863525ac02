package it.mediaset.rtiuikitcore.view.lazylist

import androidx.compose.ui.unit.IntSize
import it.mediaset.rtiuikitcore.view.host.OnScrollListener
import it.mediaset.rtiuikitcore.view.host.PageUiHelper
import kotlinx.coroutines.channels.ProducerScope

/**
 * Listener that sends the current scroll offsets of the page
 * @param impl instance of the Page UI Helper
 * @param producer producer scope through which offsets are sent
 */
class ScrollOffsetListener(private val impl: PageUIHelperLazyListImpl, private val producer: ProducerScope<IntSize>) : OnScrollListener {
    override fun onScrolled(uiHelper: PageUiHelper, isScrolling: Boolean, dx: Int, dy: Int) {
        // Nothing is sent unless both offsets are available; a null on either axis drops this
        // event rather than sending a partial size.
        val x = impl.computeHorizontalScrollOffset()?.toInt() ?: return
        val y = impl.computeVerticalScrollOffset()?.toInt() ?: return
        // trySend never suspends inside the scroll callback; if the channel is full or closed the
        // offset is dropped.
        producer.trySend(IntSize(x, y))
    }
}
