/*
 * Carries a collection's paging state and works out whether a further page exists.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.utils.safe

import java.io.Serializable

data class PageInfo(
    val context: String?,
    val hasNextPage: Boolean?,
    val pageCount: Int?,
    val endCursor: String?,
    val page: Int?
) : Serializable {
    /**
     * The result also needs page to be strictly below pageCount: page 2 of 3 passes, while page 3
     * of 3, or a null page or count, gives false.
     */
    fun hasNextPagePrecise(): Boolean =
        hasNextPage.safe() && page?.let { page -> pageCount?.let { page < it } } ?: false
}
