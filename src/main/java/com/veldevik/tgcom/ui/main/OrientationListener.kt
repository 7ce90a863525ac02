/*
 * Maps device rotation angles to portrait or sensor landscape, and schedules a change when the
 * result differs from the activity's orientation state. If the current player is visible on
 * screen, it first saves the player's view mode and skin visibility before going to landscape. It
 * then applies the orientation after a delay through OrientationDelayedUpdate. Otherwise it
 * rotates at once, but only while the gallery destination is shown.
 */
package com.veldevik.tgcom.ui.main

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.OrientationEventListener
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.veldevik.tgcom.ui.common.remote_player_view.TGComRemotePlayerView
import it.obvara.tgcom.R
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView
import kotlinx.coroutines.launch

internal class OrientationListener(private val activity: MainActivity) : OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        // Angles near upright (0..31 and 331..359) give portrait, and 71..291 gives landscape. The
        // bands between them give -1, so a tilt near a boundary changes nothing: 45 yields -1,
        // while 90 yields landscape. The else branch covers values outside 0..359.
        val result = when (orientation) {
            in 0..31 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            in 32..70 -> -1
            in 71..<292 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            in 292..330 -> -1
            in 331..<360 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> -1
        }

        // skip if no changes
        if (result == -1 || result == activity.orientationState) {
            return
        }

        val playerInViewport = activity.playerManager.currentPlayer?.let {
            if (!it.isShown) {
                false
            } else {
                val rect = Rect()
                it.getGlobalVisibleRect(rect)
                val displayMetrics: DisplayMetrics = it.resources.displayMetrics
                // intersect reports whether the player's visible rect overlaps the display. An
                // absent or hidden player gives null or false, and the == true check turns both
                // into false.
                rect.intersect(Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels))
            }
        } == true
        if (playerInViewport) {
            // remember the player's view mode and skin visibility before going to landscape
            if (result == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && activity.savedViewMode == null) {
                activity.playerManager.currentPlayer?.let {
                    activity.savedViewMode =
                        it.viewModeSubject.map { mode -> (mode as Number).toInt() }.blockingFirst() as Int

                    val remotePlayerView = it.parent as? TGComRemotePlayerView
                    // Without a TGComRemotePlayerView parent, visibility is read from the first
                    // skin child, and it stays null if there is none.
                    activity.savedSkinVisibility = if (remotePlayerView == null) {
                        it.children.firstOrNull { child ->
                            child is RTILabPlayerSkinView
                        }?.let { child ->
                            child as RTILabPlayerSkinView
                            child.visibility == View.VISIBLE
                        }
                    } else {
                        remotePlayerView._isSkinVisible
                    }
                }
            }
            activity.lifecycleScope.launch {
                OrientationDelayedUpdate(activity, result).invoke()
            }
        } else {
            val navController = activity.navControllerLiveData.value

            // rotate if the player is _not_ on screen and we're in the gallery
            if (navController?.currentDestination?.id == R.id.destination_gallery) {
                activity.lifecycleScope.launch {
                    OrientationUpdate(activity, result).invoke()
                }
            }
        }
    }
}
