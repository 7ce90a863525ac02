package it.mediaset.rtiuikitnews.view.compose.common

import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem

/**
 * Opens the link of a navigation item through [onLinkClick]; items without a link (placeholders,
 * sub-navigations) do nothing.
 */
fun NavItemInterface.invokeNavItemLink(onLinkClick: (Link) -> Unit) {
    (this as? NavItem)?.link?.let(onLinkClick)
}
