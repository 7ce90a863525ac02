/*
 * Resolves a section's background color, whether that color is dark, and a brand forced by the
 * variant, all accepting null SectionAttributes.
 */
package it.mediaset.rtiuikitnews.view.util

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitcore.model.graphql.section.SectionAttributes
import it.mediaset.rtiuikitcore.type.SectionVariant
import it.mediaset.rtiuikitcore.view.utils.isDarkColor
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.styles.Colors

fun SectionAttributes?.getBackgroundColor(): Color {
    // An explicit bgColor overrides any variant when its conversion is non-null; only otherwise
    // does the variant decide.
    return this?.bgColor?.toColor()
        ?: when (this?.variant) {
            SectionVariant.VIDEO_HIGHLIGHT, SectionVariant.DARK_BLUE, SectionVariant.SCOREBOARD -> Colors.primaryDark
            SectionVariant.LOGO -> Colors.greyGrey1
            SectionVariant.LIGHT_GREY -> Colors.newsPalette.lightGreyBackgroundColor
            SectionVariant.STORY -> Colors.newsPalette.storyBackgroundColor
            SectionVariant.TGCOM24 -> Colors.sportNewsPalette.tgComColor
            else -> {
                // Reached by null attributes, a null variant, or any variant not listed above.
                Colors.greyWhite
            }
        }
}

fun SectionAttributes?.isDarkBackgroundColor(): Boolean {
    // Uses the same lookup as getBackgroundColor, so a bgColor override also decides darkness.
    return getBackgroundColor().isDarkColor()
}

fun SectionAttributes?.toForcedBrandReference(): BrandReference? {
    // A null receiver or any other variant yields no forced brand.
    return when (this?.variant) {
        SectionVariant.TGCOM24 -> BrandReference.TGCOM24
        SectionVariant.SPORTMEDIASET -> BrandReference.SPORT_MEDIASET
        SectionVariant.COVER_GIRL -> BrandReference.COVER_GIRL
        SectionVariant.RED -> BrandReference.RED
        else -> null
    }
}
