/*
 * Callback contract through which MediaPlayerAdapter reports playback state changes and
 * completion.
 */
package it.mediaset.rtiuikitcore.media

import android.support.v4.media.session.PlaybackStateCompat

interface PlaybackInfoListener {
    fun onPlaybackStateChange(state: PlaybackStateCompat)

    fun onPlaybackCompleted()
}
