/*
 * Resets a gallery card's per-image UI whenever a different image becomes current: the accordion
 * collapses, and fullscreen galleries also reset zoom.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.runtime.MutableState
import it.mediaset.rtiuikitcore.view.common.ZoomState
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun collectImageIndex(model: IGalleryCardInteractionListener, imageIndex: Int, galleryType: GalleryType, isAccordionExtended: MutableState<Boolean>, zoomState: ZoomState) {
    model.currentIndexFlow.collectLatest {
        // Only cards whose own imageIndex differs from the emitted index react; if index 3 is
        // emitted, the card for image 2 collapses while card 3 keeps its state.
        if (it != imageIndex) {
            isAccordionExtended.value = false
            if (galleryType == GalleryType.FULLSCREEN) {
                // zoomState.reset is switched onto the Main dispatcher.
                withContext(Dispatchers.Main) {
                    zoomState.reset()
                }
            }
        }
    }
}
