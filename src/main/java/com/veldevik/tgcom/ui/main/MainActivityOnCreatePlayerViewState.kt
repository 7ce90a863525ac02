/*
 * Disables swipe-to-close and its touch interception while the player view state counts as
 * fullscreen, re-enables both otherwise, and resets the anchor container's horizontal offset in
 * every case.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayerViewState

internal class MainActivityOnCreatePlayerViewState(
    private val activity: MainActivity
) {
    suspend operator fun invoke(playerViewState: PlayerViewState?) {
        // A null view state compares unequal to 7, so it is handled as not fullscreen.
        val playerInFullscreen = playerViewState?.state() == 7
        activity.swipeable.swipeToClose.run {
            enabled = !playerInFullscreen
            if (!playerInFullscreen) {
                anchorContainer.setOnInterceptTouchEventListener(interceptListener)
            } else {
                anchorContainer.setOnInterceptTouchEventListener(null)
            }
            anchorContainer.translationX = 0f
        }
    }
}
