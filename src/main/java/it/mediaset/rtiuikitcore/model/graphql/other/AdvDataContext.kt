/*
 * Supplies AdvData's context as an optional content item paired with an optional rule string.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.IItem
import java.io.Serializable

data class AdvDataContext(
    val content: IItem?,
    val rule: String?
) : Serializable
