/*
 * A pause event for a podcast that passes its position to the PodcastPlayEvent constructor.
 */
package it.mediaset.rtiuikitnews.view.compose.card

class PauseEvent(position: Long) : PodcastPlayEvent(position)
