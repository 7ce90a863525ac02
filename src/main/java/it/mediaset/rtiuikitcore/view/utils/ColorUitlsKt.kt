/*
 * Turns color strings into Compose Colors and derives blends, darker or lighter shades, and a
 * dark-or-light check. The Color helpers convert to an ARGB int, then to a hex string through
 * hexColor, do the work on that string, and parse the result back with toColor.
 */
package it.mediaset.rtiuikitcore.view.utils

import androidx.annotation.FloatRange
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import it.mediaset.rtiuikitcore.utils.blendWith
import it.mediaset.rtiuikitcore.utils.hexColor

/**
 * A null string gives null; a non-null string that parseColor cannot read makes it throw.
 */
fun String?.toColor(): Color? {
    return this?.let {
        Color(
            android.graphics.Color.parseColor(it)
        )
    }
}

fun String?.toColor(alpha: Float): Color? {
    return this?.toColor()?.copy(alpha = alpha)
}

fun Color.blendWith(color: Color, @FloatRange(from = 0.0, to = 1.0) ratio: Float): Color {
    // If the blended string cannot be turned back into a Color, the receiver is returned
    // unchanged.
    return this.toArgb()
        .hexColor().blendWith(color.toArgb(), ratio).toColor() ?: this
}

fun Color.darken(@FloatRange(from = 0.0, to = 1.0) ratio: Float): Color {
    return this.blendWith(
        color = Color.Black,
        ratio = ratio
    )
}

fun Color.lighten(@FloatRange(from = 0.0, to = 1.0) ratio: Float): Color {
    return this.blendWith(
        color = Color.White,
        ratio = ratio
    )
}

fun Color.isDarkColor(): Boolean {
    return this.toArgb().hexColor().isDarkColor()
}

/**
 * Returns false only for a parseable hex color whose perceived luminance is above 0.5.
 */
fun String?.isDarkColor(): Boolean {
    // The '#' is stripped and digits 0-5 are read as red, green and blue. For example, "#FFFFFF"
    // gives luminance 1.0, which is above 0.5, so the result is false. A null string, or one too
    // short or not hex, ends up true.
    return this?.replace("#", "")?.let { color ->
        runCatching {
            val r = color.substring(0, 2).toInt(radix = 16)
            val g = color.substring(2, 4).toInt(radix = 16)
            val b = color.substring(4, 6).toInt(radix = 16)
            ((0.299 * r) + (0.587 * g) + (0.114 * b)) / 255 > 0.5
        }.getOrElse {
            false
        }
    }?.not() ?: true
}
