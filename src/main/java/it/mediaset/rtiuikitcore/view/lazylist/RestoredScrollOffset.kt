package it.mediaset.rtiuikitcore.view.lazylist

import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.utils.safeScrollBy
import kotlinx.coroutines.CoroutineScope

/**
 * Execute list scroll state restoration
 * @param impl instance of the Page UI Helper
 * @param offsetX x-offset
 * @param offsetY y-offset
 */
internal suspend fun CoroutineScope.applyRestoredScrollOffset(impl: PageUIHelperLazyListImpl, offsetX: Int?, offsetY: Int?) {
    // Only the offset for the list's own axis is applied; the other is ignored, and a null offset
    // scrolls by zero.
    when (impl.orientation) {
        PageHostLazyListOrientation.HORIZONTAL -> impl.lazyListState.safeScrollBy(offsetX?.toFloat().orZero())
        PageHostLazyListOrientation.VERTICAL   -> impl.lazyListState.safeScrollBy(offsetY?.toFloat().orZero())
    }
}
