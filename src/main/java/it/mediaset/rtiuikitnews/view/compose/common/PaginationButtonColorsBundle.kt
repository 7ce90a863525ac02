/*
 * Pairs the background and content colors used by a pagination button.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.ui.graphics.Color

data class PaginationButtonColorsBundle(
    val backgroundColor: Color,
    val contentColor: Color
)
