/*
 * Measures how much of each visible item of a lazy list lies inside the viewport, and scrolls the
 * list so that a given item becomes visible. A private helper turns the layout info into one
 * visibility bundle per visible item, holding the fraction of the item that is on screen. The
 * composable wrappers hold this result in a remembered derivedStateOf. The find functions compute
 * the same values directly. The suspend helpers read the layout, scroll to the item if it is not
 * visible, read the layout again, and then adjust by the pixel difference.
 */
package it.mediaset.rtiuikitcore.view.utils

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import it.mediaset.rtiuikitcore.utils.safeAnimateScrollBy
import it.mediaset.rtiuikitcore.utils.safeScrollBy
import it.mediaset.rtiuikitcore.utils.safeScrollToItem

@Composable
fun LazyListState.currentShownMostVisibleItemIndex(
    visibilityPercentage: Float = 0f,
    vararg keys: Any?,
): State<Int> =
    remember(keys) {
        // derivedStateOf notifies readers only when the computed index changes, not on every
        // scroll frame.
        derivedStateOf { findCurrentShownMostVisibleItemIndex(this, visibilityPercentage) }
    }

/**
 * The index observed by [currentShownMostVisibleItemIndex].
 */
fun findCurrentShownMostVisibleItemIndex(state: LazyListState, visibilityPercentage: Float): Int = with(state) {
    // maxByOrNull keeps the first of tied items. If no items are visible, or the best item is
    // under the threshold, the result falls back to firstVisibleItemIndex.
    layoutInfo.getVisibleItemsInfoVisibilityBundleList()
        .maxByOrNull(LazyListItemVisibilityBundle::visibilityPercentage)
        ?.takeIf { it.visibilityPercentage >= visibilityPercentage }
        ?.lazyListItemInfo?.index ?: firstVisibleItemIndex
}

/**
 * Return the visible item with the maximum visibility percentage
 */
@Composable
fun LazyListState.mostVisibleItemVisibilityBundle(
    visibilityPercentage: Float = 0f,
    vararg keys: Any?,
): State<LazyListItemVisibilityBundle?> =
    remember(keys) {
        derivedStateOf { findMostVisibleItemVisibilityBundle(this, visibilityPercentage) }
    }

/**
 * The bundle observed by [mostVisibleItemVisibilityBundle].
 */
fun findMostVisibleItemVisibilityBundle(state: LazyListState, visibilityPercentage: Float): LazyListItemVisibilityBundle? =
    state.layoutInfo.getVisibleItemsInfoVisibilityBundleList()
        .maxByOrNull(LazyListItemVisibilityBundle::visibilityPercentage)
        ?.takeIf { it.visibilityPercentage >= visibilityPercentage }

// For each visible item, the fraction of its size that lies inside the viewport
private fun LazyListLayoutInfo.getVisibleItemsInfoVisibilityBundleList() = visibleItemsInfo
    .mapIndexed { index, infoPosition ->
        val invisibleTopSection = (viewportStartOffset - infoPosition.offset).coerceAtLeast(0)
        // For example, with a viewport from 0 to 1000 and an item at offset 900 with size 200, 100
        // pixels are hidden at the bottom, so the visibility is 0.5.
        val invisibleBottomSection = (infoPosition.size + infoPosition.offset - viewportEndOffset).coerceAtLeast(0)
        LazyListItemVisibilityBundle(
            visibleIndexPosition = index,
            lazyListItemInfo = infoPosition,
            visibilityPercentage = 1f - (invisibleTopSection + invisibleBottomSection).toFloat() / infoPosition.size,
        )
    }

@Composable
fun LazyListState.visibleItemsInfoVisibilityBundleList(vararg keys: Any?) =
    remember(keys) {
        derivedStateOf { layoutInfo.getVisibleItemsInfoVisibilityBundleList() }
    }

fun LazyListState.isItemCompletelyVisible(index: Int) =
    layoutInfo.getVisibleItemsInfoVisibilityBundleList().any {
        // Exact equality means only items with no hidden pixels at either edge count.
        it.lazyListItemInfo.index == index && it.visibilityPercentage == 1f
    }

/**
 * Tells whether the list has reached its bottom
 * @param buffer How many positions from the end the last visible item must be.
 * Buffer = 1 means the last visible item is the last item of the list (the bottom)
 */
fun LazyListState.reachedBottom(buffer: Int = 1): Boolean {
    val lastIndex = layoutInfo.visibleItemsInfo.lastOrNull()
    // For 20 items and a buffer of 1, the last visible index must be 19. An empty list, or one
    // whose last visible index is 0, gives false.
    return lastIndex?.index != 0 && lastIndex?.index == layoutInfo.totalItemsCount - buffer
}

suspend fun LazyListState.scrollAndCenterToIndex(index: Int, animate: Boolean = false) {
    // When the item is off screen, the list scrolls to it first and the layout is read again. If
    // the item is still absent, the function returns without centering.
    val visibleItemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: run {
        // try scroll
        if (animate)
            animateScrollToItem(index)
        else
            scrollToItem(index)
        // try re-mesure
        layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    }
    // calculate visible center
    // and target offset
    val lazyListCenter = layoutInfo.viewportEndOffset / 2
    // For example, with a viewport end of 1000 the center is 500. An item at offset 300 with size
    // 200 has its center at 400, so the list scrolls by -100.
    val targetCenter = (visibleItemInfo.size / 2) + visibleItemInfo.offset
    val needCenter = targetCenter - lazyListCenter
    if (needCenter == 0) return
    if (animate) {
        safeAnimateScrollBy(needCenter.toFloat())
    } else {
        safeScrollBy(needCenter.toFloat())
    }
}

suspend fun LazyListState.scrollAndEndToIndex(index: Int) {
    val visibleItemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: run {
        // try scroll
        safeScrollToItem(index)
        // try re-mesure
        layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    }
    // calculate visible end
    // and target offset
    val lazyListEnd = layoutInfo.viewportEndOffset
    // For example, with a viewport end of 1000, an item at offset 900 with size 200 ends at 1100,
    // so the list scrolls forward by 100.
    val targetEnd = visibleItemInfo.size + visibleItemInfo.offset
    val needEnd = targetEnd - lazyListEnd
    if (needEnd == 0) return
    safeScrollBy(needEnd.toFloat())
}

suspend fun LazyListState.scrollAndStartOrEndIndex(index: Int) {
    val firstVisibleIndex = layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
    // An item at or before the first visible index is brought to the start.
    if (index <= firstVisibleIndex) return scrollToItem(index)
    val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    // An item at or after the last visible index is aligned to the end. Items strictly between the
    // first and last visible indexes cause no scroll.
    if (index >= lastVisibleIndex) return scrollAndEndToIndex(index)
}
