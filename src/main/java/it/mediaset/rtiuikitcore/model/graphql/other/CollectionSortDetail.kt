/*
 * Pairs a non-null CollectionSort value with a non-null label string.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.CollectionSort

data class CollectionSortDetail(
    val id: CollectionSort,
    val label: String
)
