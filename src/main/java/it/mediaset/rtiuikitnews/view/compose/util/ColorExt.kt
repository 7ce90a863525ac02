/*
 * Wraps a color in a linear gradient brush of two identical stops, so it paints a flat fill.
 */
package it.mediaset.rtiuikitnews.view.compose.util

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal fun Color.toBrush() = Brush.linearGradient(listOf(this, this))
