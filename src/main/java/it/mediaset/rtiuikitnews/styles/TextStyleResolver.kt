/*
 * Builds Compose base text styles in grey-black for the Ubuntu, Outfit and Lato font types,
 * choosing a bundled single-font family and a weight. One entry point takes a numeric weight,
 * buckets it into a thickness to pick the family, and keeps the exact weight. The other takes a
 * thickness, picks the family and maps the thickness back to a fixed weight. The family objects
 * and weight constants belong to the object and are shared by both paths.
 */
package it.mediaset.rtiuikitnews.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import it.mediaset.rtiuikitnews.R

object TextStyleResolver {

    /**
     * Returns the base text style, picking the font family from the font type and weight.
     */
    fun getBaseTextStyle(
        fontType: FontType,
        weight: Int = UBUNTU_BOLD_WEIGHT
    ): TextStyle {
        // Buckets the weight per font type. For example, UBUNTU 600 becomes MEDIUM (at least 500,
        // below 700), and LATO 600 becomes REGULAR, since Lato only splits at 700.
        val thickness = toFontThickness(fontType, weight)
        val composeFontFamily = getFontFamily(fontType, thickness)
        // The caller's weight is used as given, not rounded to the bucket, so UBUNTU 600 renders
        // the medium font file at weight 600. Compose's FontWeight rejects values outside 1..1000.
        val composeFontWeight = FontWeight(weight)
        return TextStyle(
            color = Colors.greyBlack,
            fontWeight = composeFontWeight,
            fontFamily = composeFontFamily
        )
    }

    fun getBaseTextStyle(
        fontType: FontType,
        fontThickness: FontThickness
    ): TextStyle {
        // Any pair missing from the family table, such as LATO with LIGHT, falls back to the
        // default style's family, while still getting a weight below.
        val composeFontFamily = getFontFamily(fontType, fontThickness)
        val fontWeight = toFontWeight(fontType, fontThickness)
        return TextStyle(
            color = Colors.greyBlack,
            fontWeight = fontWeight,
            fontFamily = composeFontFamily
        )
    }

    private fun getFontFamily(
        fontType: FontType,
        fontThickness: FontThickness
    ): FontFamily? {
        // Matches type and thickness as a pair. Only thirteen combinations have a bundled file,
        // and every thickness the weight path can produce is among them, so only the thickness
        // overload can reach the fallback.
        return when (fontType to fontThickness) {
            FontType.UBUNTU to FontThickness.BOLD -> ubuntuBoldFontFamily
            FontType.UBUNTU to FontThickness.MEDIUM -> ubuntuMediumFontFamily
            FontType.UBUNTU to FontThickness.REGULAR -> ubuntuRegularFontFamily
            FontType.UBUNTU to FontThickness.LIGHT -> ubuntuLightFontFamily
            FontType.OUTFIT to FontThickness.BOLD -> outfitBoldFontFamily
            FontType.OUTFIT to FontThickness.MEDIUM -> outfitMediumFontFamily
            FontType.OUTFIT to FontThickness.REGULAR -> outfitRegularFontFamily
            FontType.OUTFIT to FontThickness.LIGHT -> outfitLightFontFamily
            FontType.LATO to FontThickness.REGULAR -> latoRegularFontFamily
            FontType.LATO to FontThickness.BOLD -> latoBoldFontFamily
            FontType.UBUNTU_ITALIC to FontThickness.MEDIUM -> ubuntuMediumItalicFontFamily
            FontType.LATO_ITALIC to FontThickness.BOLD -> latoItalicBoldFontFamily
            FontType.LATO_ITALIC to FontThickness.REGULAR -> latoItalicFontFamily
            else -> TextStyle.Default.fontFamily
        }
    }

    private fun toFontThickness(fontType: FontType, weight: Int): FontThickness {
        return when (fontType) {
            FontType.UBUNTU -> when {
                // Thresholds are checked from heaviest down, so each weight lands in the highest
                // bucket it reaches. Anything below 400 is LIGHT.
                weight >= UBUNTU_BOLD_WEIGHT -> FontThickness.BOLD
                weight >= UBUNTU_MEDIUM_WEIGHT -> FontThickness.MEDIUM
                weight >= UBUNTU_REGULAR_WEIGHT -> FontThickness.REGULAR
                else -> FontThickness.LIGHT
            }
            FontType.OUTFIT -> when {
                weight >= OUTFIT_BOLD_WEIGHT -> FontThickness.BOLD
                weight >= OUTFIT_MEDIUM_WEIGHT -> FontThickness.MEDIUM
                weight >= OUTFIT_REGULAR_WEIGHT -> FontThickness.REGULAR
                else -> FontThickness.LIGHT
            }
            FontType.LATO -> when {
                weight >= LATO_BOLD_WEIGHT -> FontThickness.BOLD
                else -> FontThickness.REGULAR
            }
            // Only a medium italic Ubuntu file is bundled, so any weight maps to MEDIUM.
            FontType.UBUNTU_ITALIC -> FontThickness.MEDIUM
            FontType.LATO_ITALIC -> when {
                weight >= LATO_BOLD_WEIGHT -> FontThickness.BOLD
                else -> FontThickness.REGULAR
            }
        }
    }

    private fun toFontWeight(fontType: FontType, fontThickness: FontThickness): FontWeight {
        // Inverse of the bucketing above: each thickness goes to its constant, e.g. OUTFIT REGULAR
        // to 400. Lato types treat every non-bold thickness as 500, and Ubuntu italic is always
        // 500.
        return FontWeight(when (fontType) {
            FontType.UBUNTU -> when (fontThickness) {
                FontThickness.BOLD -> UBUNTU_BOLD_WEIGHT
                FontThickness.MEDIUM -> UBUNTU_MEDIUM_WEIGHT
                FontThickness.REGULAR -> UBUNTU_REGULAR_WEIGHT
                FontThickness.LIGHT -> UBUNTU_LIGHT_WEIGHT
            }
            FontType.OUTFIT -> when (fontThickness) {
                FontThickness.BOLD -> OUTFIT_BOLD_WEIGHT
                FontThickness.MEDIUM -> OUTFIT_MEDIUM_WEIGHT
                FontThickness.REGULAR -> OUTFIT_REGULAR_WEIGHT
                FontThickness.LIGHT -> OUTFIT_LIGHT_WEIGHT
            }
            FontType.LATO -> if (fontThickness == FontThickness.BOLD) {
                LATO_BOLD_WEIGHT
            } else {
                LATO_REGULAR_WEIGHT
            }
            FontType.UBUNTU_ITALIC -> UBUNTU_MEDIUM_WEIGHT
            FontType.LATO_ITALIC -> if (fontThickness == FontThickness.BOLD) {
                LATO_BOLD_WEIGHT
            } else {
                LATO_REGULAR_WEIGHT
            }
        })
    }

    /**
     * Each family wraps one font file and is built once when the object initialises, then reused
     * by every style.
     */
    private val ubuntuBoldFontFamily = FontFamily(Font(R.font.ubuntu_bold))
    private val ubuntuMediumFontFamily = FontFamily(Font(R.font.ubuntu_medium))
    private val ubuntuMediumItalicFontFamily = FontFamily(Font(R.font.ubuntu_medium_italic))
    private val ubuntuRegularFontFamily = FontFamily(Font(R.font.ubuntu_regular))
    private val ubuntuLightFontFamily = FontFamily(Font(R.font.ubuntu_light))
    private val outfitBoldFontFamily = FontFamily(Font(R.font.outfit_bold))
    private val outfitMediumFontFamily = FontFamily(Font(R.font.outfit_medium))
    private val outfitRegularFontFamily = FontFamily(Font(R.font.outfit_regular))
    private val outfitLightFontFamily = FontFamily(Font(R.font.outfit_light))
    private val latoRegularFontFamily = FontFamily(Font(R.font.lato_regular))
    private val latoBoldFontFamily = FontFamily(Font(R.font.lato_bold))
    private val latoItalicFontFamily = FontFamily(Font(R.font.lato_italic))
    private val latoItalicBoldFontFamily = FontFamily(Font(R.font.lato_bold_italic))

    const val UBUNTU_BOLD_WEIGHT = 700
    const val UBUNTU_MEDIUM_WEIGHT = 500
    const val UBUNTU_REGULAR_WEIGHT = 400
    const val UBUNTU_LIGHT_WEIGHT = 300
    const val OUTFIT_BOLD_WEIGHT = 700
    const val OUTFIT_MEDIUM_WEIGHT = 500
    const val OUTFIT_REGULAR_WEIGHT = 400
    const val OUTFIT_LIGHT_WEIGHT = 300
    /**
     * Lato regular is 500, not 400, so the thickness path gives regular Lato text weight 500. The
     * weight path treats any Lato weight below 700 as REGULAR.
     */
    const val LATO_REGULAR_WEIGHT = 500
    const val LATO_BOLD_WEIGHT = 700
}
