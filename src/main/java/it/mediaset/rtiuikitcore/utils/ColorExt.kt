package it.mediaset.rtiuikitcore.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils

/**
 * Converts the current [Int] instance to its corresponding hexadecimal color representation.
 *
 * This function transforms an integer color value (typically in AARRGGBB format)
 * into a CSS-compatible hex string in the format "#RRGGBB", omitting the alpha component.
 *
 * @return A [String] representing the hexadecimal color (e.g., "#FF5733"), or `null` if the instance is `null`.
 */
fun Int?.hexColor(): String? = this?.let { Integer.toHexString(it).padStart(8, '0') }?.substring(2)?.let { "#$it" }

/**
 * Adds the specified alpha value to a hex color string in the format "#RRGGBB".
 *
 * The resulting color will be in ARGB (Alpha, Red, Green, Blue) format, also known as #AARRGGBB.
 * The alpha value is a float in the range [0.0f, 1.0f], where 0.0f is fully transparent and 1.0f is fully opaque.
 *
 * Examples:
 * - `"#1EBECC".addAlphaToColor(1.0f)` returns `"#FF1EBECC"`
 * - `"#1EBECC".addAlphaToColor(0.5f)` returns `"#7F1EBECC"`
 * - `"#1EBECC".addAlphaToColor(0.1f)` returns `"#191EBECC"`
 * - `"#1EBECC".addAlphaToColor(0.0f)` returns `"#001EBECC"`
 *
 * @receiver A hex color string in the format "#RRGGBB" or "#AARRGGBB".
 * @param alpha A float in [0.0f, 1.0f] representing the opacity (0.0 = transparent, 1.0 = opaque).
 * @return A CSS-compatible hex string like "#AARRGGBB", or `null` if the receiver is null or the format is invalid.
 */
fun String?.addAlphaToColor(@FloatRange(from = 0.0, to = 1.0) alpha: Float): String? {
    if (this == null) return null
    // Only "#" followed by exactly 6 or 8 hex digits is accepted. Anything else is logged and
    // yields null.
    if (!this.matches(Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$"))) {
        "".filteredLog { "Invalid hex color format. Expected #RRGGBB or #AARRGGBB." }
        return null
    }
    // Alpha is scaled to 0..255 and truncated. Example: 0.1f gives 25, written "19".
    val alphaHex = (alpha * 0xFF).toInt().toString(16).padStart(2, '0')
    return when (this.length) {
        // A 7-character string has no alpha. For 9 characters, substring(3) drops the old alpha.
        7 -> "#$alphaHex${this.substring(1)}" // #AARRGGBB
        else -> "#$alphaHex${this.substring(3)}" // Replace old alpha
    }
}

/**
 * Darkens the current hex color by blending it toward black.
 *
 * @param ratio A float between 0.0 (no change) and 1.0 (fully black).
 * @return A new hex color [String] darkened by the specified ratio.
 */
fun String?.darken(@FloatRange(from = 0.0, to = 1.0) ratio: Float): String? {
    return blendWith(color = Color.BLACK, ratio = ratio)
}

/**
 * Lightens the current hex color by blending it toward white.
 *
 * @param ratio A float between 0.0 (no change) and 1.0 (fully white).
 * @return A new hex color [String] lightened by the specified ratio.
 */
fun String?.lighten(@FloatRange(from = 0.0, to = 1.0) ratio: Float): String? {
    return blendWith(color = Color.WHITE, ratio = ratio)
}

/**
 * Blends the current hex color with another color using the given ratio.
 *
 * @param color The target color to blend with (in AARRGGBB format).
 * @param ratio The blend ratio: 0.0 results in the original color, 1.0 results in the target color.
 * @return A new hex color [String] representing the blended result.
 */
fun String?.blendWith(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) ratio: Float): String? {
    return this?.let {
        // Color.parseColor throws on a string it cannot parse. hexColor then drops the alpha:
        // 0xFF1EBECC becomes "#1ebecc".
        ColorUtils.blendARGB(Color.parseColor(it), color, ratio).hexColor()
    }
}
