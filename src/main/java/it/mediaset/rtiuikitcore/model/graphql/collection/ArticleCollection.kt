/*
 * Models an article collection as an immutable record whose nullable fields fill every property it
 * overrides from AGenericCollection.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Data class equality, hashing and copy cover all nine constructor fields.
 */
data class ArticleCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val attributes: CollectionAttributes?,
    override val ctas: List<VisualLink>?,
    override val brandReference: String?,
    override val link: Link?,
    override val images: List<IImage>?
) : AGenericCollection()
