/*
 * Bundles three unrelated callbacks into one function type. The kind value chooses the branch, and
 * target and p1 are cast to whatever types that branch expects.
 */
package com.veldevik.tgcom.ui.main

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.veldevik.tgcom.vo.NavEvent
import com.veldevik.tgcom.vo.NavigationEventWithCallback
import it.obvara.tgcom.R
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.utils.safeAddView

// kind 0 adds a full-size frame to the given group, kind 1 opens read-later after login,
// any other kind forwards the result to the navigation event's callback.
class MainUiLambda(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts target and p1 without checking, so pairing a kind with the wrong target or
     * argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val rootView = target as ViewGroup
            val context: Context = p1 as Context
            val frameLayout = FrameLayout(context)
            // LayoutParams(-1, -1) means MATCH_PARENT in both directions, so the new frame fills
            // the group, and the frame is returned to the caller.
            frameLayout.safeAddView(rootView, ViewGroup.LayoutParams(-1, -1))
            frameLayout
        }
        1 -> {
            val manager = target as NavigationEventManager
            val currentNavController = manager.currentNavController
            val loggedIn = (p1 as UserEvent).state() == UserEvent.State.LOGGED_IN
            if (loggedIn) {
                // Navigation happens only when a controller exists and read-later is not already
                // the current destination, so a repeated login event does not push it again.
                currentNavController.value?.let { navController ->
                    if (navController.currentDestination?.id != R.id.destination_read_later) {
                        navController.navigate(R.id.destination_read_later, null, null)
                    }
                }
                // Lock mode 1 is LOCK_MODE_LOCKED_CLOSED, and it is applied after any login even
                // when there is no controller.
                manager.binding.drawerLayout.setDrawerLockMode(1)
            }
            Unit
        }
        else -> {
            val event = target as NavEvent
            val handled = p1 as Boolean
            // Plain NavEvents have no callback, so the handled flag is simply dropped for them.
            if (event is NavigationEventWithCallback) {
                event.callback(handled)
            }
            Unit
        }
    }
}
