/*
 * Provides the section header colour presets. Each pairs two header colours with the
 * PrimaryButtonDefaultColors bundle of the same name, so the header's buttons follow the matching
 * button preset.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDefaultColors

/**
 * Section header colours: title/line colour and its buttons, on light backgrounds, reversed and
 * per brand.
 */
enum class HeaderSpaceDefaultColors(val colorsBundle: HeaderSpaceColorsBundle) {
    /**
     * Only NORMAL uses two different colours, black and primary; the other presets repeat one
     * colour in both positions.
     */
    NORMAL(HeaderSpaceColorsBundle(Colors.greyBlack, Colors.primaryDefault, PrimaryButtonDefaultColors.NORMAL.colorsBundle)),
    REVERSED(HeaderSpaceColorsBundle(Colors.greyWhite, Colors.greyWhite, PrimaryButtonDefaultColors.REVERSED.colorsBundle)),
    COVER_GIRL(HeaderSpaceColorsBundle(Colors.secondaryDefault, Colors.secondaryDefault, PrimaryButtonDefaultColors.COVER_GIRL.colorsBundle)),
    SPORT_MEDIASET(HeaderSpaceColorsBundle(Colors.sportMediasetPrimaryDefault, Colors.sportMediasetPrimaryDefault, PrimaryButtonDefaultColors.SPORT_MEDIASET.colorsBundle)),
    TGCOM24(HeaderSpaceColorsBundle(Colors.tgComNewsPalette.primaryDefault, Colors.tgComNewsPalette.primaryDefault, PrimaryButtonDefaultColors.TGCOM24.colorsBundle)),
}
