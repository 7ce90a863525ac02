/*
 * Wraps an optional NavBarLayout, referenced from NavBar through its attributes property.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class NavBarAttributes (
    val layout: NavBarLayout?,
    )
