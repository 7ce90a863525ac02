package com.veldevik.tgcom.ui.main

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    /**
     * Runs on every navigation, so the bottom navigation is shown again and the reselect listener
     * is rebuilt with this destination's arguments.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?,
    ) {
        activity.toolbar?.setupWithNavController(destination.id, controller)
        activity._binding.bottomNavigationContainer.visibility = View.VISIBLE
        activity._binding.bottomNavigation.setOnItemReselectedListener {
            // On the tab's start page a reselect scrolls to the top; deeper, it goes back to the start.
            if (controller.previousBackStackEntry == null) activity.genericViewModel.goToTop(true)
            else controller.popBackStack(controller.graph.startDestinationId, false)
        }
        // A playing video goes on in the anchor player; otherwise the anchor closes, so playback
        // does not carry over to the new page.
        if (!activity.playerManager.onPageChanged()) activity.hideAnchorPlayer(false)
    }
}
