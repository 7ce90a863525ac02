/*
 * Rebuilds the drawer's Compose content whenever a user event arrives. Only a SuccessResource
 * whose data is a UserEvent is handled; other values are ignored. Each Nav group in navBar is
 * walked in order. Items hidden for the current login state are dropped, and each kept item is
 * paired with its group's layout. A divider placeholder may be inserted between groups. The list
 * is then rendered through DrawerCompose.DrawerContent: with the user when logged in, with null
 * when anonymous. Any other state leaves the content as it was.
 */
package com.veldevik.tgcom.ui.common

import com.veldevik.tgcom.utils.SuccessResource
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar
import it.mediaset.rtiuikitcore.model.graphql.other.NavLayout
import it.mediaset.rtiuikitcore.model.graphql.other.PlaceholderNavItem
import it.mediaset.rtiuikitcore.utils.filteredLog

class DrawerMenuUpdater(
    private val drawerHolder: BaseDrawerHolder,
    private val navBar: NavBar,
) : (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        val composeView = drawerHolder.drawerContent
        val result = p1
        if (result is SuccessResource<*>) {
            val type = drawerHolder.drawerType
            drawerHolder.apply {
                // Shared by every group, so the final list is flat, in drawer order, with dividers
                // mixed in as extra pairs that have no layout.
                val navItems = mutableListOf<Pair<NavItemInterface?, NavLayout?>>()
                (result.data as UserEvent?)?.let { user ->
                    drawerHolder.filteredLog("BaseDrawerHolder") {
                        "observerUserEvents ${user.state()}"
                    }
                    val isLoggedBool = user.state() === UserEvent.State.LOGGED_IN
                    var hasLogin = false
                    // Only Nav entries contribute items. Any other kind of entry in navBar.items
                    // is skipped here.
                    navBar.items?.filter { it is Nav }?.forEach {
                        // Counts the items this group actually kept, so a group whose items are
                        // all hidden gets no divider after it.
                        var count = 0
                        (it as Nav).items?.forEach { ni ->
                            if (isLoggedBool && ni.hideForLogged == true ||
                                !isLoggedBool && ni.hideForNotLogged == true
                            ) {
                                // Returns from the inner forEach lambda, so it skips only this
                                // item, like continue, and the group loop goes on.
                                return@forEach
                            }
                            if (ni is PlaceholderNavItem) {
                                val type = ni.resolverType
                                if (type == "login" || type == "personas") {
                                    // Marks the group as holding a login or personas placeholder,
                                    // which suppresses the divider that would follow it.
                                    hasLogin = true
                                }
                            }

                            navItems.add(Pair(ni, it.attributes?.layout))
                            count++
                        }

                        // Compared with the last entry of the unfiltered items list. For groups A
                        // (2 visible), B (login placeholder plus 1 item) and C (3 visible), the
                        // result is A1, A2, divider, B items, C1 to C3. The divider after B is
                        // suppressed, and C is last, so nothing follows it.
                        if (it != navBar.items!!.last() && count != 0) {
                            if (hasLogin) {
                                // The flag is cleared only on this branch. If a group is last or
                                // kept no items, hasLogin stays set and carries into the next
                                // group.
                                hasLogin = false
                            } else {
                                navItems.add(
                                    Pair(
                                        PlaceholderNavItem(
                                            "PlaceholderNavItem", "", null, null, null, null, null, null, null, null, null,
                                            resolverType = "divider",
                                            null, null, null, null, null, null
                                        ), null
                                    )
                                )
                            }
                        }
                    }
                    if (user.state() === UserEvent.State.LOGGED_IN && user.user() != null) {
                        val userRest = user.user()
                        // The flag passed to DrawerContent is true only for the right-hand drawer.
                        val typeToShow = type == DrawerType.RIGHT
                        composeView?.setContent {
                            DrawerCompose.DrawerContent(
                                navItems,
                                userRest,
                                typeToShow,
                                drawerHolder,
                                composeView
                            )
                        }
                    } else if (user.state() === UserEvent.State.ANONYMOUS) {
                        // Anonymous users get the same item list, with null instead of a user
                        // object.
                        val remove = type == DrawerType.RIGHT
                        composeView?.setContent {
                            DrawerCompose.DrawerContent(
                                navItems,
                                null,
                                remove,
                                drawerHolder,
                                composeView
                            )
                        }
                    }

                }
            }
        }
    }

}
