/*
 * Emits the next index, with null counting as 0; index 4 with 5 pages gives 0.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener

suspend fun galleryButtonsNext(model: IGalleryCardInteractionListener, pagerSize: Int) {
    model.currentIndexFlow.emit(((model.currentIndex ?: 0) + 1) % pagerSize)
}
