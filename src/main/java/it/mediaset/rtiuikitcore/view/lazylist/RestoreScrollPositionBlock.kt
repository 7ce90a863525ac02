/*
 * Suspends until the list holds more items than the saved index, then restores the scroll either
 * by a saved offset along the list's axis or by jumping to the saved item.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import androidx.compose.runtime.snapshotFlow
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.utils.safeLayoutInfo
import it.mediaset.rtiuikitcore.utils.safeScrollBy
import it.mediaset.rtiuikitcore.utils.safeScrollToItem
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first

internal suspend fun PageUIHelperLazyListImpl.restoreScrollPosition(
    scrollX: Int?,
    scrollY: Int?,
    itemPosition: Int?,
) {
    // Wait until the list holds more items than the target position.
    snapshotFlow { PageUIHelperLazyListImpl.restoreItemsCount(this@restoreScrollPosition) }
        .filterNot { it <= itemPosition.orZero() }
        .first()

    // The offset for the list's axis wins, and itemPosition is used only when that offset is null.
    when {
        orientation == PageHostLazyListOrientation.HORIZONTAL && scrollX != null ->
            lazyListState.safeScrollBy(scrollX.toFloat())

        orientation == PageHostLazyListOrientation.VERTICAL && scrollY != null ->
            lazyListState.safeScrollBy(scrollY.toFloat())

        itemPosition != null -> lazyListState.safeScrollToItem(itemPosition)
    }
}
