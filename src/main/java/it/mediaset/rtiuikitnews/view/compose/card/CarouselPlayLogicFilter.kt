/*
 * Returns the playing flag unchanged and never reads currentIndex.
 */
package it.mediaset.rtiuikitnews.view.compose.card

private suspend fun carouselPlayLogicFilter(isPlaying: Boolean, currentIndex: Int?): Boolean = isPlaying
