/*
 * Composes the drawer menu for a BaseDrawerHolder: it turns the nav items into the list the side
 * menu draws, keeps the search text in remembered state and routes each menu callback back to the
 * holder. Clicks go to onItemClick. The search action hides the keyboard and posts a SearchEvent
 * with the current text, and the hidden gesture goes to onEasterEggInvoked.
 */
package com.veldevik.tgcom.ui.common

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.veldevik.tgcom.ui.common.compose.CSideMenuTGComDrawer
import com.veldevik.tgcom.utils.showSoftKeyboard
import it.mediaset.lab.sdk.model.RTILabUser
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.NavLayout
import it.mediaset.rtiuikitcore.model.graphql.other.PlaceholderNavItem
import it.mediaset.rtiuikitnews.events.SearchEvent

/**
 * The drawer's content: the side menu with its search field, whose text is kept across
 * recompositions; when [enabled] (the right drawer) a divider and the version row close the menu.
 */
object DrawerCompose {
    @Composable
    fun DrawerContent(
        items: List<Pair<NavItemInterface?, NavLayout?>>,
        user: RTILabUser?,
        enabled: Boolean,
        holder: BaseDrawerHolder,
        composeView: ComposeView,
    ) {
        // Remembered without a key, so the text starts empty and is lost only when the content
        // leaves composition.
        val queryState = remember { mutableStateOf("") }
        // Rebuilt only when items changes. Pairs with a null item are dropped, and the two
        // placeholders go last. Example: three pairs, one with a null item, with enabled true,
        // give four entries: the two items, then the divider and the version placeholder.
        val navItems = remember(items) {
            ArrayList(items.mapNotNull { (item, layout) ->
                item?.let { it to layout }
            } + if (enabled) listOf("divider", "sport_app_version_placeholder_resolver_type").map {
                PlaceholderNavItem("PlaceholderNavItem", it, null, null, null, null, null, null, null, null, null, it, null, null, null, null, null, null) to null
            } else emptyList())
        }
        CSideMenuTGComDrawer(
            queryState.value,
            navItems,
            user,
            user != null,
            { holder.onItemClick(it) },
            { queryState.value = it as? String ?: "" },
            {
                (composeView.context as Activity).showSoftKeyboard(false)
                holder.eventBus.post(SearchEvent(queryState.value))
            },
            { holder.onEasterEggInvoked() },
        )
    }
}
