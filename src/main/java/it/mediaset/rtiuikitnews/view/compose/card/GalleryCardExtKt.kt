/*
 * Keeps a gallery pager's scroll position and cached layout sizes in step with the device
 * orientation and with the index the interaction listener publishes, writing results into
 * caller-owned MutableState objects and maps.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// On every orientation change the cached image heights are dropped and the pager jumps back to the current item.
suspend fun collectOrientation(
    configuration: Configuration,
    imagesHeightMap: MutableMap<Int, Dp>,
    orientation: MutableState<Int>,
    model: IGalleryCardInteractionListener,
    pagerState: LazyListState
) {
    // snapshotFlow emits the current orientation as soon as collection starts and then only
    // distinct values.
    snapshotFlow {
        configuration.orientation
    }.collect {
        imagesHeightMap.clear()
        orientation.value = it
        withContext(Dispatchers.Main) {
            // first() waits for the listener's next index; a null index falls back to item 0.
            val index = model.currentIndexFlow.first() ?: 0
            pagerState.scrollToItem(index)
        }
    }
}

suspend fun observeCurrentIndex(
    model: IGalleryCardInteractionListener,
    pagerState: LazyListState,
    currentIndex: MutableState<Int>
) {
    model
        .currentIndexFlow
        .filterNotNull()
        .collectLatest {
            withContext(Dispatchers.Main) {
                pagerState.animateScrollToItem(it)
            }
            // This runs only after the animated scroll finishes, so an index whose scroll was
            // cancelled is never stored.
            currentIndex.value = it
        }
}

// On every orientation change the measured top size is reset so it gets measured again.
suspend fun collectImageOrientation(
    configuration: Configuration,
    topSize: MutableState<DpSize?>,
    orientation: MutableState<Int>
) {
    snapshotFlow {
        configuration.orientation
    }.collect {
        // A null size marks the top area as not yet measured.
        topSize.value = null
        orientation.value = it
    }
}
