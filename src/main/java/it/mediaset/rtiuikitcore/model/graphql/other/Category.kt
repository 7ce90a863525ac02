/*
 * Serializable id and label pair, both nullable, compared by value as a data class.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

data class Category(
    val id: String?,
    val label: String?,
) : Serializable
