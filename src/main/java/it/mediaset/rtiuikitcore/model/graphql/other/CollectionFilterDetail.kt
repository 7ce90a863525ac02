/*
 * Pairs a non-null CollectionFilter value with a non-null label string.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.CollectionFilter

data class CollectionFilterDetail(
    val id: CollectionFilter,
    val label: String
)
