/*
 * Holds two nullable ad context strings and can be serialized.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

data class ItemAdvContext(
    val advSiteSection: String?,
    val fwCallSignSuffix: String?
) : Serializable
