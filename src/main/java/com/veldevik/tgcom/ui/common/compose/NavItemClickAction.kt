package com.veldevik.tgcom.ui.common.compose

import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitnews.view.compose.common.invokeNavItemLink

/**
 * A NavItemClickAction
 * Forwards the link of a navigation item to [onLinkClick]; [mode] selects how the item is handled.
 */
class NavItemClickAction(
    private val navItem: NavItemInterface,
    private val onLinkClick: (link: Link) -> Unit,
    private val mode: Int,
) : () -> Unit {

    /**
     * Runs the link action for the captured navigation item.
     */
    override fun invoke() {
        when (mode) {
            // Modes 0 and 1 need a concrete NavItem here; any other NavItemInterface throws a
            // ClassCastException. A null link does nothing.
            0, 1 -> (navItem as NavItem).link?.let { onLinkClick(it) }
            else -> navItem.invokeNavItemLink(onLinkClick)
        }
    }
}
