/*
 * Supplies the base URL, HTML and height that IWebViewParagraph requires, each nullable.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.util.IWebViewParagraph

data class SocialMediaParagraph(
    override val baseUrl: String?,
    override val html: String?,
    override val height: Int?
) : IWebViewParagraph
