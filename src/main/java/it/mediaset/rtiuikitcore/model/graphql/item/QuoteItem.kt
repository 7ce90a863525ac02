/*
 * Holds one quotation as an immutable value that can serve both as a card item and as a paragraph,
 * because it implements IItem and IItemParagraph.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Only cardEyelet and the three quote fields are declared here without override; every other
 * property fills a member of the interfaces. All values are nullable, and as a data class its
 * equality and copy cover all eighteen properties.
 */
data class QuoteItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTime: String?,
    val cardEyelet: String?,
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
    val quoteAuthor: Author?,
    val quoteDate: String?,
    val quoteLocation: String?
) : IItem, IItemParagraph
