/*
 * A transparent, non-focusable remote player that attaches a global layout listener when it is
 * created. On release it removes that listener, then detaches the player.
 */
package com.veldevik.tgcom.ui.common.remote_player_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.veldevik.tgcom.ui.main.PlayerManager
import it.mediaset.lab.player.kit.PlayerView

@SuppressLint("ViewConstructor")
class RemotePlayerView(
    context: Context,
    playerManager: PlayerManager,
    playerView: PlayerView,
) : TGComRemotePlayerView(
    context,
    playerManager,
    playerView
) {

    private val layoutListener = RemotePlayerLayoutListener(this, playerView, 1)

    init {
        isFocusable = false
        // Blocking descendant focus as well keeps the embedded player's children from taking
        // focus.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setBackgroundColor(Color.TRANSPARENT)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun releaseResources() {
        // The listener is removed before detaching, so it no longer runs while the player is taken
        // away.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        try {
            detachPlayer()
        } catch (e: Throwable) {
            // A failed detach is ignored
        }
    }
}
