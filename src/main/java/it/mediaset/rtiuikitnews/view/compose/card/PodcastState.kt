/*
 * Three playback states; only PLAYING makes the podcast card show the pause icon.
 */
package it.mediaset.rtiuikitnews.view.compose.card

/**
 * Playback state of a podcast card.
 */
enum class PodcastState {
    PLAYING,
    PAUSED,
    STOPPED,
}
