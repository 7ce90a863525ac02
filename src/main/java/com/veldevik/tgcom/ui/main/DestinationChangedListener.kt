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
        val a = activity
        a.toolbar?.setupWithNavController(destination.id, controller)
        a._binding.bottomNavigationContainer.visibility = View.VISIBLE
        a._binding.bottomNavigation.setOnItemReselectedListener {
            // On the tab's start page a reselect scrolls to the top; deeper, it goes back to the start.
            if (controller.previousBackStackEntry == null) a.genericViewModel.goToTop(true)
            else controller.popBackStack(controller.graph.startDestinationId, false)
        }
        // A playing video goes on in the anchor player; otherwise the anchor closes, so playback
        // does not carry over to the new page.
        if (!a.playerManager.onPageChanged()) a.hideAnchorPlayer(false)
    }
}
