/*
 * Immutable data class for an EPG collection: nine overridden nullable fields meet the
 * AGenericCollection contract, and two extra lists travel with them.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.StationFilter
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * resolverParams and stationFilters are not declared on the base type, so callers must hold an
 * EPGCollection to read them.
 */
data class EPGCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
    val resolverParams: List<KeyValue>?,
    val stationFilters: List<StationFilter>?
):
    AGenericCollection()
