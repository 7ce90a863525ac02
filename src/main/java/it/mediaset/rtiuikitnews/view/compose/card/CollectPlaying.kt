/*
 * Mirrors the model's playing flag into a Compose Boolean state, overwriting isPlay with each
 * emitted value until collection ends or is cancelled.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.runtime.MutableState
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPlaying(model: IGalleryCardInteractionListener, isPlay: MutableState<Boolean>) {
    model.isPlayingFlow.collectLatest {
        isPlay.value = it
    }
}
