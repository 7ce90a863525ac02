/*
 * Closed set of playback states: Stopped, or Running as either Paused with a paused position or
 * Resumed with the resume timestamp and position; both Running states carry maxPositionMs.
 */
package com.welredor.android

internal sealed class MediaState {
    sealed class Running : MediaState() {
        internal data class Paused(val maxPositionMs: Long, val pausedPosition: Long) : Running()
        internal data class Resumed(
            val resumedTimestamp: Long,
            val resumedPosition: Long,
            val maxPositionMs: Long
        ) : Running()
    }
    internal object Stopped : MediaState()
}
