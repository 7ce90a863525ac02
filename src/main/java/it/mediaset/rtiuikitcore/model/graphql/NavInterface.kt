/*
 * Navigation group holding NavItemInterface entries. Because an item can nest further NavInterface
 * groups through subItems, groups and items together form a recursive tree.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.other.NavAttributes
import it.mediaset.rtiuikitcore.type.Position

interface NavInterface : MainNavInterface {
    val attributes: NavAttributes?
    val id: String?
    val items: List<NavItemInterface>?
    val position: Position?
    val showForKids: Boolean?
    val subsubtitle: String?
    val subtitle: String?
}
