/*
 * A paragraph carrying optional HTML, a base URL and a height.
 */
package it.mediaset.rtiuikitcore.model.graphql.util

import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph

interface IWebViewParagraph: IItemParagraph {
    val html: String?
    val baseUrl: String?
    val height: Int?
}
