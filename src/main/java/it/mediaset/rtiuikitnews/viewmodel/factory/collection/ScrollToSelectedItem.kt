/*
 * Syncs the dot selector with the content row. It stores the raw row index of the chosen entry as
 * the selection, then scrolls the selector to the matching dot; if no entry is fully visible, it
 * leaves everything unchanged.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import android.content.Context
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.utils.dpToPx

internal suspend fun scrollToSelectedItem(selectorItemsState: LazyListState, context: Context, visibleItems: State<List<Pair<LazyListItemInfo, Float>>>, selectedIndex: MutableState<Int>, contentItems: State<List<IItem>>) {
    // The last fully visible item becomes the selected one
    val selectedItem = visibleItems.value.findLast { it.second == 1f } ?: return
    selectedIndex.value = selectedItem.first.index
    // Row indices can run past the content size, so the modulo maps them back; for example, index
    // 7 with 5 items gives 4. contentItems must not be empty here.
    val pos = selectedItem.first.index % contentItems.value.size
    // Dots in the middle scroll with a -12dp offset, while the first and last dots get no offset.
    selectorItemsState.animateScrollToItem(pos, dpToPx(context, if (pos !in setOf(0, contentItems.value.lastIndex)) -12f else 0f))
}
