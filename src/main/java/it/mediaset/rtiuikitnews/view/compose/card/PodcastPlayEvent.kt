/*
 * Sealed base type for podcast play events; each event carries a Long position.
 */
package it.mediaset.rtiuikitnews.view.compose.card

sealed class PodcastPlayEvent(val position: Long) {

}
