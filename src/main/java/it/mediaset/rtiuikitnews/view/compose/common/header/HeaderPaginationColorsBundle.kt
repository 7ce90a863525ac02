/*
 * Groups simple-header colours with pagination-button colours so they travel as one value.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitnews.view.compose.common.PaginationButtonColorsBundle

data class HeaderPaginationColorsBundle(
    val headerBundle: HeaderSimpleColorsBundle,
    val paginationButtonBundle: PaginationButtonColorsBundle
)
