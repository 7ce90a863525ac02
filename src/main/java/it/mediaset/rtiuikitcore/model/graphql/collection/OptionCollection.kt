/*
 * Holds one collection's data under the AGenericCollection contract. It adds an optional
 * myOptionTitle to the shared overridden fields, and all values are nullable and set once through
 * the constructor.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

data class OptionCollection(
    override val id: String?,
    override val title: String?,
    override val description: String?,
    override val itemsConnection: ItemsConnection?,
    override val link: Link?,
    override val ctas: List<VisualLink>?,
    override val attributes: CollectionAttributes?,
    override val images: List<IImage>?,
    override val brandReference: String?,
    val myOptionTitle: String?,
) : AGenericCollection() {
}
