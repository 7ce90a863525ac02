/*
 * Runs one autoplay step under the model's mutex: when playing, it advances the index after a
 * pause; when stopped, it seeds the index from the first visible item.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.lazy.LazyListState
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun carouselPlayLogicLoop(model: IGalleryCardInteractionListener, pagerState: LazyListState, pagerSize: Int, isPlay: Boolean) {
    // Holding the lock makes concurrent calls run their steps one at a time.
    model.isPlayingMutex.withLock {
        if (isPlay) {
            withContext(Dispatchers.Default) {
                // An empty pager would make the modulo below divide by zero.
                if (pagerSize < 1)
                    return@withContext

                // Advance to the next page after a fixed pause, wrapping around at the end
                delay(3000)
                // Rechecked because playback may have stopped during the pause.
                if (model.isPlay == true) {
                    model.currentIndexFlow.emit((((model.currentIndex ?: 0) + 1) % pagerSize))
                }
            }
        } else {
            if (model.currentIndex == null)
                model.currentIndexFlow.emit(pagerState.firstVisibleItemIndex)
        }
    }
}
