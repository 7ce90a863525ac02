/*
 * Represents a picker as an IItem that carries only a url and a list of call-to-action links;
 * every other IItem member is fixed to null, so card fields read from it yield nothing beyond
 * those two.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

data class PickerItem(
    override val url: String?,
    override val cardCtas: List<VisualLink>?,
) : IItem {
    /**
     * These body properties sit outside the data-class constructor, so equals, hashCode and copy
     * compare only url and cardCtas.
     */
    override val id: String? = null
    override val serviceId: String? = null
    override val cardTitle: String? = null
    override val cardText: String? = null
    override val cardImages: List<IImage>? = null
    override val cardLink: Link? = null
    override val cardAttributes: CardAttributes? = null
    override val title: String? = null
    override val analyticsContext: ItemAnalyticsContext? = null
    override val images: List<IImage>? = null
    override val cardTime: String? = null
    override val additionalLabel: Label? = null
}
