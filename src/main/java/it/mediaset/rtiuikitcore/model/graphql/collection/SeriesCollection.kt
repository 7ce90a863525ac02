/*
 * Holds one series collection as a data class. It overrides every shared collection property from
 * AGenericCollection with a nullable value and adds nullable lists of filter and sort details. It
 * has no logic of its own.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.other.CollectionFilterDetail
import it.mediaset.rtiuikitcore.model.graphql.other.CollectionSortDetail
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Because this is a data class, equality, hashCode, toString and copy cover all eleven constructor
 * properties, including filters and sorts.
 */
data class SeriesCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
    val filters: List<CollectionFilterDetail>?,
    val sorts: List<CollectionSortDetail>?
): AGenericCollection()
