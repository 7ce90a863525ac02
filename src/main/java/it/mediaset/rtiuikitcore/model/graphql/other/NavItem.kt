/*
 * Holds one navigation entry as an immutable value: every property except __typename is nullable,
 * so a field missing from the data stays null instead of taking a default.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface

/**
 * Link is the only property declared here instead of overriding the interface; equals, hashCode
 * and copy are generated over all sixteen properties.
 */
data class NavItem(
   override val __typename: String,
   override val id: String?,
   override val title: String?,
   override val iconImg: IImage?,
   override val iconOnImg: IImage?,
   val link: Link?,
   override val subItems: List<NavInterface>?,
   override val hideForLogged: Boolean?,
   override val hideForNotLogged: Boolean?,
   override val hideIfMinimized: Boolean?,
   override val disableForNotLogged: Boolean?,
   override val showForChannelRights: List<String>?,
   override val hideForChannelRights: List<String>?,
   override val attributes: NavItemAttributes?,
   override val selected: Boolean?,
   override val img: IImage?
): NavItemInterface
