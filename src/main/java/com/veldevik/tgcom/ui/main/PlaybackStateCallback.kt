/*
 * Media controller callback that turns off the activity's current player's play-when-ready flag
 * whenever the session reports the playing state.
 */
package com.veldevik.tgcom.ui.main

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

class PlaybackStateCallback(
    private val activity: MainActivity
) : MediaControllerCompat.Callback() {
    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        if (state.state == PlaybackStateCompat.STATE_PLAYING) {
            // Other states are ignored, and nothing happens when no player is current.
            activity.playerManager.currentPlayer?.setPlayWhenReady(false)
        }
    }
}
