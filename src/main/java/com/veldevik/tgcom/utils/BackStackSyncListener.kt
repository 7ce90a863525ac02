package com.veldevik.tgcom.utils

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Keeps the bottom navigation in sync with the back stack.
 *
 * Unless [suppressFlag] is set, reselects [selectedIndex] in [bottomNav] when no
 * back stack entry named [selectedTag] is left; then updates the current
 * [NavController] when it has nothing current.
 */
class BackStackSyncListener: FragmentManager.OnBackStackChangedListener {
    
    val suppressFlag: Ref.BooleanRef
    val selectedTag: String?
    val bottomNav: BottomNavigationView
    val selectedIndex: Ref.IntRef
    val navControllerRef: Ref.ObjectRef<NavController?>
    val fragmentManager: FragmentManager

    override fun onBackStackChanged() {       
        // Skipped while suppressFlag is set, or when there is no tag to look for.
        if (!suppressFlag.element && selectedTag != null) {
            // A missing back stack list counts as empty, so no match is found.
            val hasBackStack =
                (0 until fragmentManager.backStackEntryCount).any { i ->
                    fragmentManager.getBackStackEntryAt(i).name == selectedTag
                }

            // With no entry named selectedTag left, the bar is reset to the stored index.
            if (!hasBackStack) {
                bottomNav.setSelectedItemId(selectedIndex.element)
            }
        }

        // Runs whether or not the check above ran.
        navControllerRef.element?.let { nc ->
            if (nc.currentDestination == null) {
                // With no current destination, navigates to the start destination taken from the
                // graph.
                nc.navigate(nc.graph.startDestinationId, null, null)
            }
        }
    }

    constructor(
        suppressFlag: Ref.BooleanRef,
        selectedTag: String?,
        bottomNav: BottomNavigationView,
        selectedIndex: Ref.IntRef,
        navControllerRef: Ref.ObjectRef<NavController?>,
        fragmentManager: FragmentManager
    ) {
        this.suppressFlag = suppressFlag
        this.selectedTag = selectedTag
        this.bottomNav = bottomNav
        this.selectedIndex = selectedIndex
        this.navControllerRef = navControllerRef
        this.fragmentManager = fragmentManager
    }
    
}
