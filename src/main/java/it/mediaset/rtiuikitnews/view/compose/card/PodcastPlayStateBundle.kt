package it.mediaset.rtiuikitnews.view.compose.card

/**
 * Playback state of a podcast card with the position it starts from and the total duration, both
 * in milliseconds.
 */
data class PodcastPlayStateBundle(
    val podcastState: PodcastState,
    val startTime: Long,
    val duration: Long,
)
