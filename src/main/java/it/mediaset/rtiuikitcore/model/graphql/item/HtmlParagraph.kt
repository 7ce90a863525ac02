/*
 * Describes a paragraph of HTML with an optional title, inline title and placed image, as an
 * IItemParagraph.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.IImage

data class HtmlParagraph (
    val title: String?,
    val html: String?,
    val titleInline: String?,
    val image: IImage?,
    val imagePlacement: String?
) : IItemParagraph
