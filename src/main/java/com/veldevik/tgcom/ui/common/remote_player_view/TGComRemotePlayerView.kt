package com.veldevik.tgcom.ui.common.remote_player_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.children
import com.veldevik.tgcom.ui.main.PlayerManager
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

    var _isSkinVisible = true

    /**
     * Loading results are dropped; Success maps to Started, Error to Failed, and any other result
     * to Ended.
     */
    override val mediaState: Flow<IRemotePlayer.MediaState> = labPlayerView.playerEventSubject
        .filter { playerRes -> playerRes !is Loading }
        .map { playerRes ->
            when (playerRes) {
                is Success -> IRemotePlayer.MediaState.Started
                is Error -> IRemotePlayer.MediaState.Failed
                else -> IRemotePlayer.MediaState.Ended
            }
        }
        .asFlow()

    abstract fun releaseResources()

    /**
     * Final so subclasses cannot change how mute reaches the player; a non-PlayerView player is
     * ignored.
     */
    final override fun mute() {
        (playerView as? PlayerView)?.mute()
    }

    final override fun unmute() {
        (playerView as? PlayerView)?.unmute()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only acts when this wrapper still holds the player view as a child.
        if (children.contains(labPlayerView)) {
            // The layout reset comes before re-adding the view, so the view is added back with its
            // current layout params.
            playerManager.resetPlayerViewLayout()
            labPlayerView.subscribeAdVisibility()
            // Re-adds the player view to its parent after the layout reset
            (labPlayerView.parent as? ViewGroup)?.safeAddView(labPlayerView, labPlayerView.layoutParams)
        }
    }

    override fun setSkinVisibility(visible: Boolean) {
        _isSkinVisible = visible
    }

    /**
     * shouldClose is not used; playback is always stopped and resources released.
     */
    override fun stop(shouldClose: Boolean) {
        (playerView as? PlayerView)?.stopPlayback()
        releaseResources()
    }
}
