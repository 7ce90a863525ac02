/*
 * Holds one navigation entry that fulfils NavItemInterface, and adds its own link, a required
 * resolver type and optional key-value resolver parameters.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface

/**
 * resolverParams is the only var property, so it can be replaced after construction; since this is
 * a data class, replacing it also changes equals, hashCode and toString.
 */
data class PlaceholderNavItem(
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
    val resolverType: String,
    var resolverParams: List<KeyValue>?,
    override val showForChannelRights: List<String>?,
    override val hideForChannelRights: List<String>?,
    override val attributes: NavItemAttributes?,
    override val selected: Boolean?,
    override val img: IImage?,
) : NavItemInterface
