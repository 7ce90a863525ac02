/*
 * Supplies an open IItem implementation whose every interface property is null, so a subclass
 * overrides only the values it needs.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Unlike AuthorItem, this is a plain open class, so equality is by reference and there are no copy
 * or componentN functions.
 */
open class BaseItem: IItem {
    override val id: String? = null
    override val serviceId: String? = null
    override val title: String? = null
    override val url: String? = null
    override val cardAttributes: CardAttributes? = null
    override val cardTime: String? = null
    override val cardTitle: String? = null
    override val cardText: String? = null
    override val cardImages: List<IImage>? = null
    override val cardLink: Link? = null
    override val cardCtas: List<VisualLink>? = null
    /**
     * Both images and cardImages default to null rather than an empty list, so readers must check
     * for null, not only for emptiness.
     */
    override val images: List<IImage>? = null
    override val additionalLabel: Label? = null
    override val analyticsContext: ItemAnalyticsContext? = null
}
