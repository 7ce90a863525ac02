/*
 * Carries the same nine nullable overriding properties as GenericCollection, but as its own class
 * so the two kinds can be told apart by type.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Data-class equality also checks the class, so equal values never match a GenericCollection.
 */
data class HeroCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?,
) : AGenericCollection()
