/*
 * Holds one item's card content, images, links, calls to action, layout attributes and analytics
 * context as a data class that satisfies IItem. Every property is nullable, so code that reads it
 * must handle absent fields.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * cardTime is the only var, so it can be reassigned after construction; equals and hashCode
 * include it, so changing it changes how an instance compares and hashes, for example as a key in
 * a map or set.
 */
data class BreakingItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardLink: Link?,
    override val cardCtas: List<VisualLink>?,
    override var cardTime: String?,
    override val title: String?,
    override val url: String?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    override val additionalLabel: Label?,
): IItem
