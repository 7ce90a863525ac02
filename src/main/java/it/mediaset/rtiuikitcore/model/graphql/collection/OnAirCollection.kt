/*
 * Holds an on-air collection's data, adding a nullable list of station filters to the properties
 * overridden from AGenericCollection.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.StationFilter
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Overrides no method, so rendering and other behaviour come unchanged from AGenericCollection.
 */
data class OnAirCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
    val stationFilters: List<StationFilter>?
) : AGenericCollection()
