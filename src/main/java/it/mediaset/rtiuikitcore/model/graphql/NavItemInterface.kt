/*
 * Single navigation entry with icon images, flags that depend on login state and a selected flag.
 * Its subItems point back to NavInterface, so groups and items alternate down the tree.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.NavItemAttributes

interface NavItemInterface: MainNavInterface {
    val attributes: NavItemAttributes?
    val disableForNotLogged: Boolean?
    val hideForLogged: Boolean?
    val hideForNotLogged: Boolean?
    val hideIfMinimized: Boolean?
    val iconImg: IImage?
    val iconOnImg: IImage?
    val id: String?
    val img: IImage?
    val selected: Boolean?
    val subItems: List<NavInterface>?
}
