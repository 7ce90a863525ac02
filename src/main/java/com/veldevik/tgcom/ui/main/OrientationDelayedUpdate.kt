/*
 * Waits half a second, then applies a new requested orientation to the activity and records it as
 * the orientation state. If a view mode was saved earlier, it also adjusts the current player: in
 * portrait it restores the saved view mode, and in landscape it shows the player's skin.
 */
package com.veldevik.tgcom.ui.main

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.view.children
import com.veldevik.tgcom.ui.common.remote_player_view.TGComRemotePlayerView
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView
import kotlinx.coroutines.delay

internal class OrientationDelayedUpdate(
    private val activity: MainActivity,
    private val orientation: Int,
) {
    suspend operator fun invoke() {
        // Suspends for 500 milliseconds before any change is applied.
        delay(500)
        activity.requestedOrientation = orientation
        activity.orientationState = orientation

        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && activity.savedViewMode != null) {
            activity.playerManager.currentPlayer?.let {
                // restore the view mode saved before going to landscape
                it.setViewMode(activity.savedViewMode ?: 11)
                // The layout request is posted to run in a later message, after the view mode has
                // been set.
                it.post { it.requestLayout() }
            }
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && activity.savedViewMode != null) {
            activity.playerManager.currentPlayer?.let {
                (it.parent as? TGComRemotePlayerView)?.setSkinVisibility(true)
                // Only the first skin view child is made visible; a player without one is left
                // unchanged.
                it.children.firstOrNull { child ->
                    child is RTILabPlayerSkinView
                }?.let { child ->
                    child as RTILabPlayerSkinView
                    child.visibility = View.VISIBLE
                }
            }
        }
    }
}
