package it.mediaset.rtiuikitcore.view.lazylist

import androidx.compose.runtime.snapshotFlow
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.utils.safeLayoutInfo
import it.mediaset.rtiuikitcore.utils.safeScrollBy
import it.mediaset.rtiuikitcore.utils.safeScrollToItem
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Restores an item index plus an offset. Suspends until the layout reports more items than
 * itemPosition, so the scroll never targets an index that isn't there yet.
 */
internal suspend fun PageUIHelperLazyListImpl.restoreScrollItemPosition(
    itemPosition: Int,
    offsetX: Int?,
    offsetY: Int?,
) {
    // Wait until the list holds more items than the target position.
    snapshotFlow { PageUIHelperLazyListImpl.restoreItemsCount(this@restoreScrollItemPosition) }
        .filterNot { it <= itemPosition }
        .first()

    // Registered before the scroll so the offset restore runs once that scroll settles, not
    // against the old position.
    performOnNextScrollIdleState { PageUIHelperLazyListImpl.launchRestoreScroll(this, offsetX, offsetY) }
    lazyListState.safeScrollToItem(itemPosition)
}

/**
 * Scrolls the list by the saved offset of its first visible item, along the list's axis; a null
 * offset for that axis leaves the position as it is.
 */
internal suspend fun PageUIHelperLazyListImpl.restoreScrollContentOffset(
    firstVisibleItemScrollOffsetX: Int?,
    firstVisibleItemScrollOffsetY: Int?,
) {
    val offset = when (orientation) {
        PageHostLazyListOrientation.HORIZONTAL -> firstVisibleItemScrollOffsetX
        PageHostLazyListOrientation.VERTICAL -> firstVisibleItemScrollOffsetY
    } ?: return
    lazyListState.safeScrollBy(offset.toFloat())
}
