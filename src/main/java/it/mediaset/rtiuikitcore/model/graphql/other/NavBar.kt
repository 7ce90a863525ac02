/*
 * Groups two optional logo images, NavInterface entries and bar attributes; every property is
 * nullable.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.NavInterface

data class NavBar (
    val logoImg: IImage?,
    val logoOnImg: IImage?,
    val items: List<NavInterface>?,
    val attributes: NavBarAttributes?
    )
