/*
 * Animates the lazy list to the item at the pager's initial index, passing a -16dp scroll offset
 * converted to pixels.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import it.mediaset.rtiuikitcore.utils.dpToPx

internal suspend fun scrollToPagerIndex(listItemsState: LazyListState, context: Context, pagerInitialIndex: State<Int>) {
    listItemsState.animateScrollToItem(pagerInitialIndex.value, dpToPx(context, -16f))
}
