package it.mediaset.rtiuikitnews.view.compose.card

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener
import kotlin.math.abs

suspend fun galleryButtonsPrevious(model: IGalleryCardInteractionListener, pagerSize: Int) {
     // Steps back one page, for example index 3 with 5 pages gives 2, and index 0 wraps to the
     // last page. mod keeps the result non-negative without adding pagerSize, which is
     // Int.MAX_VALUE in the infinite row and would overflow.
     model.currentIndexFlow.emit((abs(model.currentIndex ?: 0) - 1).mod(pagerSize))
}
