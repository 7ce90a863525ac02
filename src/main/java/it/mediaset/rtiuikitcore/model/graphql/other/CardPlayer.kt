/*
 * Serializable value holder whose four fields are all nullable, so absent values stay null.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

data class CardPlayer(
    val guid: String?,
    val callSign: String?,
    val advContext: ItemAdvContext?,
    val previewTimeout: Int?
) : Serializable
