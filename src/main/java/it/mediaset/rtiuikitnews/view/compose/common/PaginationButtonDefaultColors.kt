/*
 * Provides the single pagination button colour preset, read through colorsBundle.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Pagination button colours: primary background with white content.
 */
enum class PaginationButtonDefaultColors(val colorsBundle: PaginationButtonColorsBundle) {
    /**
     * White content on the primary colour.
     */
    NORMAL(PaginationButtonColorsBundle(backgroundColor = Colors.primaryDefault, contentColor = Colors.greyWhite)),
}
