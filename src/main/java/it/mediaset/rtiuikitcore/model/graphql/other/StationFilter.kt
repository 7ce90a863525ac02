/*
 * Nullable filter fields; Serializable, so instances survive Java object serialization.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import java.io.Serializable

data class StationFilter(
    val id: String?,
    val label: String?,
    val option: String?,
    val showForForeignUsers: Boolean?
) : Serializable
