/*
 * Pairs a list of items with its page info; either may be null.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.IItem

import java.io.Serializable

data class ItemsConnection(
    val items: List<IItem>?,
    val pageInfo: PageInfo?
) : Serializable
