/*
 * Models an IItemParagraph that lists VisualLink entries under an optional title.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

data class IndexParagraph (val title: String?, val items: List<VisualLink>?): IItemParagraph
