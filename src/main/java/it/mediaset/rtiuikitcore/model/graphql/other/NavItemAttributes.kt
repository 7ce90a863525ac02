/*
 * Groups a nav item's optional flag list and layout; either may be null.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class NavItemAttributes(
    val flags: List<NavItemFlag>?,
    val layout: NavItemLayout?,
)
