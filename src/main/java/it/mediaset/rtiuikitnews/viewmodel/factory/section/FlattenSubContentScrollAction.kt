/*
 * Scrolls the lazy list so that the entry at the selected collection index is centered. The index
 * of the matching collection serves unchanged as the list position.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import it.mediaset.rtiuikitcore.view.utils.scrollAndCenterToIndex
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel

/**
 * This class provides a suspend function that scrolls to the selected collection index.
 */
class FlattenSubContentScrollAction(
    private val viewModel: SectionViewModel,
    private val selectedCollectionIndex: State<Int>,
    private val lazyListState: LazyListState
) {
    suspend operator fun invoke() {
        // No match means no scroll: a selected value of -1, or 3 when there are three collections,
        // leaves the list where it is.
        viewModel.collections.withIndex().firstOrNull { it.index == selectedCollectionIndex.value }?.let { (index, _) ->
            lazyListState.scrollAndCenterToIndex(index)
        }
    }

}
