/*
 * Adapts the lab PlayerView to the remote-player interface. Player state events become a Flow of
 * media states, mute and unmute go straight to the player, and the skin flag is kept in a field.
 * When attached to a window, the player view is restored if this wrapper lost it. stop stops
 * playback and then calls releaseResources, the subclass hook.
 */
package com.veldevik.tgcom.ui.common.remote_player_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.children
import com.veldevik.tgcom.ui.main.PlayerManager
import io.reactivex.Observable
import it.mediaset.lab.player.kit.PlayerStateEvent
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.utils.safeAddView
import it.mediaset.rtiuikitcore.view.IRemotePlayer
import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

@SuppressLint("ViewConstructor")
abstract class TGComRemotePlayerView(
    context: Context,
    private val playerManager: PlayerManager,
    private val labPlayerView: PlayerView
) : RemotePlayerWrapper(context, labPlayerView) {

    /**
     * Written only by setSkinVisibility here; its default is true.
     */
    var _isSkinVisible = true

    /**
     * The player's state events (1 idle, 2 buffering, 3 ready, 4 ended) as media states.
     */
    override fun getMediaState(): Flow<IRemotePlayer.MediaState> = (labPlayerView.playerEventSubject as Observable<*>)
        .ofType(PlayerStateEvent::class.java)
        .map { event ->
            when (event.state()) {
                // Any state other than 2, 3 or 4 falls through to IDLE, so unknown values never
                // end the flow with an error.
                2 -> IRemotePlayer.MediaState.LOADING
                3 -> IRemotePlayer.MediaState.READY
                4 -> IRemotePlayer.MediaState.ENDED
                else -> IRemotePlayer.MediaState.IDLE
            }
        }
        .asFlow()

    abstract fun releaseResources()

    /**
     * These are final so subclasses cannot change them; when getPlayerView is not a PlayerView,
     * the safe cast makes both calls do nothing.
     */
    final override fun mute() {
        (getPlayerView() as? PlayerView)?.mute()
    }

    final override fun unmute() {
        (getPlayerView() as? PlayerView)?.unmute()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only acts when this wrapper no longer holds the player view as a child.
        if (!children.contains(labPlayerView)) {
            // Order matters: the layout is reset and the view mode updated before the player view
            // is added back.
            playerManager.resetPlayerViewLayout()
            labPlayerView.updateViewModeIfNoAd()
            // Re-adds the player view to this wrapper after the layout reset
            safeAddView(labPlayerView, labPlayerView.layoutParams)
        }
    }

    override fun setSkinVisibility(visible: Boolean) {
        _isSkinVisible = visible
    }

    override fun stop(shouldClose: Boolean) {
        (getPlayerView() as? PlayerView)?.stopPlayback()
        // Release always follows stopping playback, so a subclass frees its resources only once
        // the player has stopped.
        releaseResources()
    }
}
