/*
 * Scrolls the pager to its starting item with animation, but only when not all items fit on
 * screen; when they do, this function does nothing.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import it.mediaset.rtiuikitcore.utils.dpToPx

internal suspend fun scrollToInitialIndex(
    listItemsState: LazyListState,
    context: Context,
    allItemsVisible: MutableState<Boolean>,
    pagerInitialIndex: State<Int>,
) {
    if (allItemsVisible.value.not()) {
        // The negative offset, converted from 16 dp to pixels, leaves a gap before the target item
        // that matches the pager's item spacing.
        listItemsState.animateScrollToItem(
            pagerInitialIndex.value,
            dpToPx(context, -16f),
        )
    }
}
