/*
 * Holds one navigation entry as an immutable value implementing NavInterface, where every property
 * except __typename is nullable.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.type.Position

/**
 * Being a data class, equality, hashCode and copy() cover all eleven constructor properties,
 * including items and attributes.
 */
data class Nav (
    override val __typename: String,

    override val id: String?,

    override val title: String?,

    override val subtitle: String?,

    override val subsubtitle: String?,

    override val position: Position?,

    override val items: List<NavItemInterface>?,

    override val showForKids: Boolean?,

    override val showForChannelRights: List<String>?,

    override val hideForChannelRights: List<String>?,

    override val attributes: NavAttributes?
): NavInterface
