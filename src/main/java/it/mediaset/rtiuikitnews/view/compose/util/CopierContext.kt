/*
 * Data class holding a primary color and font size, with value-based equality and copy.
 */
package it.mediaset.rtiuikitnews.view.compose.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

internal data class CopierContext(
    val primaryColor: Color,
    val fontSize: TextUnit
)
