/*
 * Holds one tag card as an immutable value that satisfies IItem through fourteen overridden
 * properties and adds four of its own: preview context, eyelet text, related tags and content
 * paragraphs.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * Every property is nullable, so any field may be absent; relatedTags nests further TagItem
 * values, allowing a tree of tags, and data-class equality and hashing compare all eighteen
 * properties, including those nested lists.
 */
data class TagItem(
    override val id: String?,
    override val serviceId: String?,
    override val cardTime: String?,
    override val cardTitle: String?,
    override val cardText: String?,
    override val cardLink: Link?,
    override val cardImages: List<IImage>?,
    override val images: List<IImage>?,
    override val cardCtas: List<VisualLink>?,
    override val title: String?,
    override val url: String?,
    override val cardAttributes: CardAttributes?,
    override val analyticsContext: ItemAnalyticsContext?,
    override val additionalLabel: Label?,
    val previewContext: PreviewContext?,
    val cardEyelet: String?,
    val relatedTags: List<TagItem>?,
    val content: List<IItemParagraph>?,
) : IItem
