/*
 * Declares the contract for a player whose view can be attached, detached, muted, stopped and
 * skinned, and whose playback state is exposed as a flow of MediaState values.
 */
package it.mediaset.rtiuikitcore.view

import android.view.View
import kotlinx.coroutines.flow.Flow

interface IRemotePlayer {

    fun stop(isClosing: Boolean)
    fun getPlayerView(): View?

    fun attachPlayer()
    fun detachPlayer()

    fun setSkinVisibility(isVisible: Boolean)

    fun getMediaState(): Flow<MediaState>

    fun mute()
    fun unmute()

    /**
     * Enumeration for the different states of the player.
     */
    enum class MediaState {
        READY,
        ENDED,
        IDLE,
        LOADING
    }
}
