/*
 * Models a selectable option as an IItem whose card fields, title, url and analytics context come
 * from the constructor, while images, cardTime and additionalLabel always read as null. The active
 * flag is the only property that can change after construction.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

data class OptionItem(
    override val id: String?,
    override val serviceId: String?,
    val cardEyelet: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val cardLink: Link?,
    override val cardCtas: List<VisualLink>?,
    override val cardAttributes: CardAttributes?,
    override val title: String?,
    override val url: String?,
    override val analyticsContext: ItemAnalyticsContext?,
    var active: Boolean = false,
) : IItem {
    override val images: List<IImage>? = null

    override val cardTime: String? = null

    override val additionalLabel: Label? = null
}
