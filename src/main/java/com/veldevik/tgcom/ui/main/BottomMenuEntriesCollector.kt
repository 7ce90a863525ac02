/*
 * Rebuilds the bottom navigation bar each time the menu entries resource emits. On success it
 * keeps at most the bar's maximum item count of entries and gives each one a nav host fragment
 * tagged by its index. It then adds the first fragment to the nav_host container, makes it
 * primary, and wires the item-selection, reselection and back-stack listeners. Those listeners
 * share the tag map, the fragment map and mutable holders for the active NavController, the
 * selected tag and the selected index. The active controller and the full entry list are then
 * published to the activity. Loading only logs, while an error logs and requests the retry dialog.
 */
package com.veldevik.tgcom.ui.main

import android.util.SparseArray
import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.veldevik.tgcom.ui.common.dialog.dialogs.RetryLoadingErrorFullScreenSystemDialog
import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.BottomMenuLogSupplier
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import com.veldevik.tgcom.utils.BackStackSyncListener
import com.veldevik.tgcom.utils.BottomNavItemSelectedListener
import com.veldevik.tgcom.utils.getOrCreateNavHostFragment
import com.veldevik.tgcom.utils.hasNavHostFragment
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.filteredLog
import com.veldevik.tgcom.utils.logMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one flow of menu resources for the given activity, and uses scope only as the receiver
 * for log calls.
 */
internal class BottomMenuEntriesCollector(private val scope: CoroutineScope, private val activity: MainActivity) :
    FlowCollector<Resource<Array<BottomMenuEntry>>> {

    override suspend fun emit(value: Resource<Array<BottomMenuEntry>>) {
        when (value) {
            is SuccessResource -> {
                val list = value.data
                // A success without data leaves the current bar and its listeners as they were.
                if (list == null) return


                val navParamConcurrentHashMap = activity.navigationParams
                val activeNavControllerLiveData = activity.navControllerLiveData
                val bottomNav = activity.binding.bottomNavigation
                val fragmentManager = activity.supportFragmentManager
                // Called once below with the active NavController, and also passed to the
                // selection listener as its navigation callback.
                val lambda = MainViewLambda(activity, 2)
                val menuItemToNavHostFragmentTagMap = SparseArray<String>()
                // Passed to getOrCreateNavHostFragment and to the selection listener as their
                // tag-to-fragment lookup.
                val updatedFragments = linkedMapOf<String, NavHostFragment>()
                // Shared with the listeners registered below
                val activeNavController = Ref.ObjectRef<NavController?>()
                // Starts at 0 and is not changed in this method, so with a non-empty list
                // selectedTag below is "bottomNavigation#0".
                val selectedItemIndex = Ref.IntRef()
                // Caps the number of tabs; with maxItemCount 5 and 7 entries, entries 5 and 6 get
                // no tab, yet the full list still goes to the selection listener and to
                // navigationParams.
                val limited = list.take(bottomNav.maxItemCount)

                // Detach and re-attach nav host fragments that already exist
                limited.forEachIndexed { index, _ ->
                    val tag = "bottomNavigation#${index}"
                    // Only fragments already present under the tag, from an earlier emission or a
                    // restored state, are cycled; indices without one are skipped.
                    val navHostFragment =
                        fragmentManager.findFragmentByTag(tag) as? NavHostFragment
                            ?: return@forEachIndexed
                    // A failure in either transaction is swallowed, so one tab cannot stop the
                    // rebuild of the others.
                    runCatching {
                        if (fragmentManager.hasNavHostFragment(tag)) {
                            fragmentManager.beginTransaction()
                                .detach(navHostFragment)
                                .commit()
                        }
                        if (fragmentManager.hasNavHostFragment(tag)) {
                            fragmentManager.beginTransaction()
                                .attach(navHostFragment)
                                .commit()
                        }
                    }
                }


                // Item order equals the list index, which is also the key of the tag map; so does
                // the item id, but for the read-later entry's, R.id.readLaterNav, which the
                // read-later navigation selects.
                bottomNav.menu.clear()
                // Uses the largest intrinsic icon side among the entries, so icons of 24x24 and
                // 32x28 give 32. An entry without an icon counts as 0, and an empty list falls
                // back to 24dp converted to pixels.
                val navHostFragmentTag = limited.maxOfOrNull { iconSize(it) } ?:
                bottomNav.context.dpToPx(24f)
                bottomNav.itemIconSize = navHostFragmentTag

                // Set only for index 0, so the first tab is the one that starts active.
                var lastFragment: NavHostFragment? = null
                var activeFragmentTag: String? = null
                limited.forEachIndexed { index, bottomMenuEntry ->
                    val tag = "bottomNavigation#${index}"
                    val navFragment = fragmentManager.getOrCreateNavHostFragment(
                        updatedFragments,
                        tag,
                        bottomMenuEntry.startArgs
                    )
                    // The read-later entry is recognised by the referenceId in its start
                    // arguments; the order argument keeps the items in list order.
                    bottomNav.menu.add(Menu.NONE, if (bottomMenuEntry.startArgs.getString("referenceId") == "readlater") R.id.readLaterNav else index, index, bottomMenuEntry.title)
                        .apply { icon = bottomMenuEntry.icon }
                    menuItemToNavHostFragmentTagMap.put(index, tag)

                    if (index == 0) {
                        bottomNav.filteredLog { BottomMenuLogSupplier(index, bottomMenuEntry, 0).invoke() }
                        // commitNow makes the add happen before the navController of this fragment
                        // is read after the loop; it is skipped when the tag is already hosted.
                        if (!fragmentManager.hasNavHostFragment(tag)) {
                            fragmentManager.beginTransaction()
                                .add(R.id.nav_host, navFragment, tag)
                                .commitNow()
                        }
                        activeFragmentTag = tag
                        lastFragment = navFragment
                    } else bottomNav.filteredLog { BottomMenuLogSupplier(index, bottomMenuEntry, 1).invoke() }
                }

                val activeFragment = lastFragment
                if (activeFragment != null) {
                    val navController = activeFragment.navController
                    activeNavController.element = navController
                    // Hiding and showing in one transaction leaves the fragment shown. As primary
                    // navigation fragment (again after the detach above) its NavController takes
                    // the back presses, as the other tabs' do.
                    if (fragmentManager.hasNavHostFragment(activeFragmentTag.orEmpty())) {
                        fragmentManager.beginTransaction()
                            .hide(activeFragment)
                            .show(activeFragment)
                            .setPrimaryNavigationFragment(activeFragment)
                            .commit()
                    }
                    // Runs only when there is a first tab.
                    lambda(navController, 0)
                }

                val initialTag = Ref.ObjectRef<String?>()
                // Looks up the tag of the current selection by item id and the tag at
                // selectedItemIndex; the flag is true when both are the same tag.
                initialTag.element = menuItemToNavHostFragmentTagMap.get(bottomNav.selectedItemId)
                val selectedTag = menuItemToNavHostFragmentTagMap.get(selectedItemIndex.element)
                val isFragmentNotHidden = Ref.BooleanRef()
                isFragmentNotHidden.element = initialTag.element == selectedTag

                // Receives the full list and the same holder objects that the back-stack listener
                // gets below, so both listeners work on one shared state.
                bottomNav.setOnItemSelectedListener(
                    BottomNavItemSelectedListener(
                        host = fragmentManager,
                        menuEntries = list,
                        tagsByItemId = menuItemToNavHostFragmentTagMap,
                        fragmentsByTag = updatedFragments,
                        selectedTagRef = initialTag,
                        initialTag = selectedTag,
                        tagChangedFlag = isFragmentNotHidden,
                        selectedFragmentRef = activeNavController,
                        navigationCallback = lambda
                    )
                )

                // Reselecting a tab takes its nav host back to the start destination.
                bottomNav.setOnItemReselectedListener { item ->
                    val navHost = fragmentManager.findFragmentByTag(
                        menuItemToNavHostFragmentTagMap.get(item.itemId)
                    ) as? NavHostFragment
                    // Passing inclusive false keeps the start destination itself on the stack;
                    // nothing happens when no nav host is found for the tag.
                    navHost?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
                }

                // Receives the selected index holder and the initial selected tag, together with
                // the shared flag and controller holder.
                fragmentManager.addOnBackStackChangedListener(
                    BackStackSyncListener(isFragmentNotHidden,
                        selectedTag,
                        bottomNav,
                        selectedItemIndex,
                        activeNavController,
                        fragmentManager)
                )

                // Null when the list is empty, and in that case null is published to the LiveData.
                val navController = activeNavController.element
                // Cleared and then refilled by list index, so keys 0..n-1 cover every entry,
                // including those beyond the bar's limit.
                navParamConcurrentHashMap.clear()
                navParamConcurrentHashMap.putAll(list.withIndex().associate { it.index to it.value })
                activeNavControllerLiveData.value = navController
                activity.binding.bottomNavigation.setOnApplyWindowInsetsListener(null)
            }

            is LoadingResource -> {
                scope.filteredLog { MainLogMessages(3).invoke() as String }
            }

            is ErrorResource -> {
                scope.filteredLog { MainLogMessages(4).invoke() as String }
                activity.logMessage<MainActivity>(activity, "error load bottomNavMenu")
                // The result of this dialog is handled by DialogEventCollector, which reloads the
                // menu data.
                activity.dialogManager.requestDialog(RetryLoadingErrorFullScreenSystemDialog.Request(), null)
            }
        }
    }

    /**
     * Returns the larger of the icon's minimum width and height, or 0 when there is no icon; for
     * example, 24 by 30 gives 30.
     */
    private fun iconSize(bottomMenuEntry: BottomMenuEntry): Int {
        val drawable = bottomMenuEntry.icon
        return maxOf(drawable?.minimumWidth ?: 0, drawable?.minimumHeight ?: 0)
    }
}
