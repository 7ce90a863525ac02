@file:JvmName("LazyListExtKt")

package it.mediaset.rtiuikitcore.utils

import android.util.SparseArray
import android.util.SparseIntArray

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This extension function simplifies calculation of current scroll value in pixels, in a horizontal
 * [LazyColumn] or [LazyRow], when each item of the list has the same width.
 */
fun LazyListState.getScrollInPixels(itemWidthPx: Int) = firstVisibleItemIndex * itemWidthPx + firstVisibleItemScrollOffset

/**
 * This extension function simplifies calculation of current scroll value in pixels, in a horizontal
 * [LazyColumn] or [LazyRow], when each item of the list can have a different width.
 */
fun LazyListState.getScrollInPixelsWithMutableSizeMap(index2PixelWidthStateMap: SparseArray<MutableState<Int>>) = (index2PixelWidthStateMap.sumMutableUntilIndex(firstVisibleItemIndex) + firstVisibleItemScrollOffset).toFloat()

/**
 * This extension function simplifies calculation of current scroll value in pixels, in a horizontal
 * [LazyColumn] or [LazyRow], when each item of the list can have a different width.
 */
fun LazyListState.getScrollInPixelsWithSizeMap(index2PixelWidthMap: SparseIntArray) = (index2PixelWidthMap.sumUntilIndex(firstVisibleItemIndex) + this.firstVisibleItemScrollOffset).toFloat()

/**
 * This extension function simplifies scroll in a horizontal [LazyColumn] or [LazyRow], when each
 * item of the list has the same width.
 */
fun LazyListState.scrollToPixel(scope: CoroutineScope, targetPixel: Float, itemWidthPx: Float) {
    scope.launch {
        // For example, a target of 250 with a width of 100 gives index 2 and offset 50.
        val firstVisibleIndex = (targetPixel / itemWidthPx).toInt()
        val firstVisibleIndexOffset = (targetPixel % itemWidthPx).toInt()

        scrollToItem(firstVisibleIndex, firstVisibleIndexOffset)
    }
}

/**
 * This extension function simplifies scroll in a horizontal [LazyColumn] or [LazyRow], when each
 * item of the list can have a different width.
 */
fun LazyListState.scrollToPixelWithMutableSizeMap(scope: CoroutineScope, targetPixel: Float, index2PixelWidthStateMap: SparseArray<MutableState<Int>>) {
    scope.launch {
        var currentMutablePosition = 0
        var firstVisibleIndex = 0
        var firstVisibleIndexOffset = 0

        // This walks positions in key order and treats position n as item n, so the map needs
        // contiguous keys starting at 0. If the target is beyond the summed widths, the scroll
        // goes to item 0 with offset 0.
        loop@ for (n in 0 until index2PixelWidthStateMap.size()) {
            val mutablePosition = index2PixelWidthStateMap.valueAt(n)?.value.orZero()
            currentMutablePosition += mutablePosition
            if (currentMutablePosition >= targetPixel) {
                firstVisibleIndex = n
                // The offset is measured from the start of item n, so the widths of items before
                // it are subtracted. For example, widths 100 and 150 with a target of 180 give
                // index 1 and offset 80.
                firstVisibleIndexOffset = (targetPixel - (currentMutablePosition - mutablePosition)).toInt()
                break@loop
            }
        }

        scrollToItem(firstVisibleIndex, firstVisibleIndexOffset)
    }
}

/**
 * This extension function simplifies scroll in a horizontal [LazyColumn] or [LazyRow], when each
 * item of the list can have a different width.
 */
fun LazyListState.scrollToPixelWithSizeMap(scope: CoroutineScope, targetPixel: Float, index2PixelWidthMap: SparseIntArray) {
    scope.launch {
        var totalItemsWidth = 0f
        var firstVisibleIndex = 0
        var firstVisibleIndexOffset = 0

        loop@ for (n in 0 until index2PixelWidthMap.size()) {
            val itemWidth = index2PixelWidthMap.valueAt(n).toFloat()
            totalItemsWidth += itemWidth
            if (totalItemsWidth >= targetPixel) {
                firstVisibleIndex = n
                // This works the same way as the mutable-map variant. For example, widths 100, 100
                // and 50 with a target of 250 give index 2 and offset 50.
                firstVisibleIndexOffset = (targetPixel - (totalItemsWidth - itemWidth)).toInt()
                break@loop
            }
        }

        scrollToItem(firstVisibleIndex, firstVisibleIndexOffset)
    }
}

/**
 * This extension function simplifies calculation of current scroll value in pixels, in a horizontal
 * [LazyColumn] or [LazyRow], and return a [State] that can be observed by
 * [androidx.compose.runtime.snapshots.SnapshotStateObserver].
 */
@Composable
fun rememberCurrentOffset(state: LazyListState): State<Int> {
    val getVisibleIndex by remember { derivedStateOf { getFirstVisibleIndex(state) } }
    val getCurrentOffset by remember { derivedStateOf { getScrollOffset(state) } }
    val previousItem = rememberPrevious(getVisibleIndex)
    val previousOffsetFromScrollStart = rememberPrevious(getCurrentOffset)
    val currentOffsetFromScrollStart = remember { mutableStateOf(0) }
    LaunchedEffect(getVisibleIndex, getCurrentOffset) {
        // At the first composition, or whenever the first visible index is 0, the running total
        // resets to the raw offset of the first item.
        if (previousItem != null && getVisibleIndex != 0) {
            if (previousItem != getVisibleIndex) {
                if (previousItem > getVisibleIndex) {
                    // When scrolling back to an earlier item, only the previous item's offset is
                    // subtracted, so the total is an approximation and not an exact pixel
                    // position.
                    currentOffsetFromScrollStart.value -= previousOffsetFromScrollStart ?: 0
                } else {
                    currentOffsetFromScrollStart.value += getCurrentOffset
                }
            } else {
                // While the same item stays first, the total moves by the change in its offset.
                // For example, going from 30 to 70 adds 40.
                currentOffsetFromScrollStart.value += getCurrentOffset - (previousOffsetFromScrollStart ?: 0)
            }
        } else {
            currentOffsetFromScrollStart.value = getCurrentOffset
        }
    }
    return currentOffsetFromScrollStart
}

/**
 * The first visible index observed by [rememberCurrentOffset].
 */
fun getFirstVisibleIndex(state: LazyListState): Int = state.firstVisibleItemIndex

/**
 * The scroll offset of the first visible item observed by [rememberCurrentOffset].
 */
fun getScrollOffset(state: LazyListState): Int = state.firstVisibleItemScrollOffset

private fun SparseIntArray.sumUntilIndex(untilIndex: Int): Int {
    // The sum is capped at the map size, so indexes past the last measured item add nothing. An
    // index of 0 gives 0.
    val indexEnd = untilIndex.coerceAtMost(this.size())
    var sumResult = 0

    for (index in 0 until indexEnd) {
        sumResult += this.valueAt(index)
    }
    return sumResult
}

private fun SparseArray<MutableState<Int>>.sumMutableUntilIndex(untilIndex: Int): Int {
    val indexEnd = untilIndex.coerceAtMost(this.size())
    var sumResult = 0

    for (index in 0 until indexEnd) {
        sumResult += this.valueAt(index)?.value.orZero()
    }
    return sumResult
}
