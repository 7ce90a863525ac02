package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.ui.graphics.Color

/**
 * Colors for a page selector: the arrows when they can or cannot move, the page numbers, and the
 * selected page's fill and number.
 */
data class PageSelectorColorsBundle(
    val activeIconColor: Color,
    val inactiveIconColor: Color,
    val textColor: Color,
    val textSelectedColor: Color,
    val backgroundSelectedColor: Color,
)
