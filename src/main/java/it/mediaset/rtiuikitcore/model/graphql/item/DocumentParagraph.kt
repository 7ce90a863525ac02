/*
 * Pairs an optional label with an optional url as an IItemParagraph.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph

data class DocumentParagraph(
    val label: String?,
    val url: String?
) : IItemParagraph
