/*
 * Provides the default pagination header colours; NORMAL combines the NORMAL presets of the simple
 * header and the pagination button.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitnews.view.compose.common.PaginationButtonDefaultColors

enum class HeaderPaginationDefaultColors(val colorsBundle: HeaderPaginationColorsBundle) {

    NORMAL(
        HeaderPaginationColorsBundle(
            HeaderSimpleDefaultColors.NORMAL.colorsBundle,
            PaginationButtonDefaultColors.NORMAL.colorsBundle,
        )
    )
}
