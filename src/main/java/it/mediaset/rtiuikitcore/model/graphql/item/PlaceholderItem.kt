/*
 * Models an item whose content is not given directly: besides the usual IItem card fields, it
 * keeps a resolver type, editable key/value resolver parameters and a dataSource slot holding
 * another IItem.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

import java.io.Serializable

/**
 * Only constructor properties enter the generated equals, hashCode, toString and copy;
 * resolverParams is a var, so it can change after construction.
 */
data class PlaceholderItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardLink: Link?,
    override val cardCtas: List<VisualLink>?,
    override val title: String?,
    override val url: String?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    override val additionalLabel: Label?,
    override val cardTime: String?,

    val resolverType: String?,
    var resolverParams: List<KeyValue>?
): IItem, Serializable {

    /**
     * Declared in the body, so equality and copy ignore it; it starts as null.
     */
    var dataSource: IItem? = null

}
