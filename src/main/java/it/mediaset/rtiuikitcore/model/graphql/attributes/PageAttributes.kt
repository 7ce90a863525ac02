/*
 * Carries a page's optional flag list, which may be null.
 */
package it.mediaset.rtiuikitcore.model.graphql.attributes

import it.mediaset.rtiuikitcore.type.PageFlag

data class PageAttributes(
    val flags: List<PageFlag>?
)
