/*
 * Builds bottom-menu entries from a fetched navigation bar and supplies the NavHostFragment behind
 * each entry. Items are filtered by isNavItemVisible against the user's channel rights. Each
 * entry's start arguments carry the referenceId that getOrCreateNavHostFragment reads to pick its
 * graph.
 */
package com.veldevik.tgcom.utils

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.StateSet
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import it.obvara.tgcom.R
import it.mediaset.lab.sdk.internal.SyntheticUserInfo
import it.mediaset.rtiuikitcore.model.graphql.MainNavInterface
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.utils.graph.toDrawable

fun FragmentManager.hasNavHostFragment(tag: String) = findFragmentByTag(tag) is NavHostFragment

/**
 * Checks the manager first, then the cache, and only then creates a host. A created host goes into
 * the cache but is not added to this manager.
 */
fun FragmentManager.getOrCreateNavHostFragment(cachedFragments: MutableMap<String, NavHostFragment>, tag: String, graphArgs: Bundle?): NavHostFragment {
    val foundFragment = findFragmentByTag(tag)
    if (foundFragment is NavHostFragment) {
        // The manager's instance overwrites any cached entry for the tag, so the cache follows
        // what the manager holds.
        cachedFragments[tag] = foundFragment
        return foundFragment
    }

    val cachedFragment = cachedFragments[tag]
    if (cachedFragment != null) {
        return cachedFragment
    }

    // graphArgs is only used here, so it has no effect when an existing fragment is returned. The
    // read-later entry's host starts at the read-later list.
    val createdFragment = NavHostFragment.create(
        if (graphArgs?.getString("referenceId") == "readlater") R.navigation.read_later_graph else R.navigation.generic_graph,
        graphArgs,
    )
    cachedFragments[tag] = createdFragment
    return createdFragment
}

/**
 * Pops the back stack through the graph's start destination, inclusive, before navigating.
 */
fun buildNavOptions(navController: NavController) = NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, true).build()

/**
 * A non-empty show list decides alone: the item is visible only if some listed right is active.
 * Otherwise a non-empty hide list hides the item when any listed right is active. A null rights
 * map hides show-listed items and keeps hide-listed ones visible.
 */
fun isNavItemVisible(podiumChannelRights: Map<String, SyntheticUserInfo.SpecificStatus>?, navItem: MainNavInterface): Boolean {
    val showForChannelRights = navItem.showForChannelRights.orEmpty()
    if (showForChannelRights.isNotEmpty()) {
        return showForChannelRights.any { podiumChannelRights?.get(it)?.active() == true }
    }
    val hideForChannelRights = navItem.hideForChannelRights.orEmpty()
    if (hideForChannelRights.isNotEmpty()) {
        return hideForChannelRights.none { podiumChannelRights?.get(it)?.active() == true }
    }
    return true
}

suspend fun computeMenuEntry(rawMenu: NavBar, context: Context, podiumChannelRights: Map<String, SyntheticUserInfo.SpecificStatus>?): Array<BottomMenuEntry> {
    return buildList {
        // Only the first visible top-level item counts. If it is not a Nav, or no item is visible,
        // the result is an empty array.
        val mainNav = rawMenu.items.orEmpty().firstOrNull { isNavItemVisible(podiumChannelRights, it) } as? Nav ?: return@buildList
        mainNav.items.orEmpty().forEach { navItem ->
            if (!isNavItemVisible(podiumChannelRights, navItem)) return@forEach
            val iconOn = navItem.iconOnImg?.toDrawable(context)
            val icon = navItem.iconImg?.toDrawable(context)
            // With both icons the result is a selection-aware drawable. With only the selected
            // icon, that icon is used in every state. Otherwise the plain icon is used, possibly
            // null.
            val finalIcon = when {
                // The selected state is added before the wildcard state, which would match
                // first otherwise.
                iconOn != null && icon != null -> StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), iconOn)
                    addState(StateSet.WILD_CARD, icon)
                }

                iconOn != null -> iconOn
                else -> icon
            }
            // Icons are built for every visible child, but only NavItem children become entries.
            if (navItem is NavItem) {
                add(
                    BottomMenuEntry(
                        title = navItem.title.orEmpty(),
                        icon = finalIcon,
                        startArgs = bundleOf(
                            "referenceType" to navItem.link?.referenceType?.name,
                            "referenceId" to navItem.link?.referenceId,
                        ),
                    ),
                )
            }
        }
    }.toTypedArray()
}
