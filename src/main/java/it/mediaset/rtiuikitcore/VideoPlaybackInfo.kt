/*
 * Reports whether the item with this fcode is playing or has ended.
 */
package it.mediaset.rtiuikitcore

data class VideoPlaybackInfo(
    val fcode: String,
    val state: PlaybackState
) : AdditionalInfo() {
    enum class PlaybackState {
        playing,
        ended
    }
}
