/*
 * Supplies preset header search palettes, of which NORMAL is the only one.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.SearchTextFieldDefaultColors

enum class HeaderSearchDefaultColors(val colorsBundle: HeaderSearchColorsBundle) {
    /**
     * The field colors reuse the NORMAL search text field preset.
     */
    NORMAL(
        colorsBundle = HeaderSearchColorsBundle(
            titleColor = Colors.primaryDefault,
            searchTextFieldColorsBundle = SearchTextFieldDefaultColors.NORMAL.colorsBundle
        )
    )
}
