/*
 * Emits the inverse of the model's current isPlay flag to toggle playback.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener

suspend fun galleryCardFullScreenToggle(model: IGalleryCardInteractionListener) {
    model.isPlayingFlow.emit(!model.isPlay)
}
