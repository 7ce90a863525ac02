/*
 * Groups an optional heading, ArticleItem entries and call-to-action links into one nullable-field
 * paragraph value.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

data class ReadMoreParagraph(
    val title: String?,
    val items: List<ArticleItem>?,
    val ctas: List<VisualLink>?
) : IItemParagraph
