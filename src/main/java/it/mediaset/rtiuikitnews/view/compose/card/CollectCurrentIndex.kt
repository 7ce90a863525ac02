/*
 * Mirrors the model's current-index flow into a Compose state, so readers of currentIndex
 * recompose on each emitted index.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.runtime.MutableState
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener
import kotlinx.coroutines.flow.collectLatest

suspend fun collectCurrentIndex(model: IGalleryCardInteractionListener, currentIndex: MutableState<Int?>) {
    // Each emission overwrites the state; collection lasts until the flow completes or the calling
    // coroutine is cancelled.
    model.currentIndexFlow.collectLatest {
        currentIndex.value = it
    }
}
