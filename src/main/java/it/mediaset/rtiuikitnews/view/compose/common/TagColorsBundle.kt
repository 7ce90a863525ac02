/*
 * Holds tag colors: the background is a Brush rather than a Color, and iconColor falls back to
 * contentColor unless given.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class TagColorsBundle(
    val backgroundColor: Brush,
    val contentColor: Color,
    val iconColor: Color = contentColor,
)
