/*
 * Provides the filled button colour presets, each a ButtonColorsBundle whose getters resolve the
 * colour for a state. All presets share a greyGrey3 disabled background with greyGrey2 content.
 * HeaderSpaceDefaultColors reuses each preset by name, so editing one here also changes the
 * buttons of that section header.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Filled (primary) button colours: on light backgrounds, reversed on dark ones, and per brand.
 */
enum class PrimaryButtonDefaultColors(val colorsBundle: ButtonColorsBundle) {
    /**
     * Pressing darkens the background to primaryDark while the text stays white; the focus border
     * uses the same dark shade.
     */
    NORMAL(
        ButtonColorsBundle(
            textColorNormal = Colors.greyWhite, textColorOutline = Colors.primaryDefault,
            textColorHover = Colors.greyWhite,
            backgroundColorNormal = Colors.primaryDefault, backgroundColorHover = Colors.primaryLight,
            backgroundColorPressed = Colors.primaryDark,
            disabledBackgroundColor = Colors.greyGrey3, disabledContentColor = Colors.greyGrey2,
            focusedBorderColor = Colors.primaryDark,
        )
    ),
    /**
     * Inverts NORMAL for dark backgrounds: a white fill with primary text, greying to greyGrey3
     * when pressed, with a white focus border.
     */
    REVERSED(
        ButtonColorsBundle(
            textColorNormal = Colors.primaryDefault, textColorOutline = Colors.greyWhite,
            textColorHover = Colors.primaryDark,
            backgroundColorNormal = Colors.greyWhite, backgroundColorHover = Colors.greyGrey4,
            backgroundColorPressed = Colors.greyGrey3,
            disabledBackgroundColor = Colors.greyGrey3, disabledContentColor = Colors.greyGrey2,
            focusedBorderColor = Colors.greyWhite,
        )
    ),
    /**
     * Same structure as NORMAL, built on the secondary palette.
     */
    COVER_GIRL(
        ButtonColorsBundle(
            textColorNormal = Colors.greyWhite, textColorOutline = Colors.secondaryDefault,
            textColorHover = Colors.greyWhite,
            backgroundColorNormal = Colors.secondaryDefault, backgroundColorHover = Colors.secondaryLight,
            backgroundColorPressed = Colors.secondaryDark,
            disabledBackgroundColor = Colors.greyGrey3, disabledContentColor = Colors.greyGrey2,
            focusedBorderColor = Colors.secondaryDark,
        )
    ),
    /**
     * The pressed and focus colours equal the default, so pressing leaves the background
     * unchanged.
     */
    SPORT_MEDIASET(
        ButtonColorsBundle(
            textColorNormal = Colors.greyWhite, textColorOutline = Colors.sportMediasetPrimaryDefault,
            textColorHover = Colors.greyWhite,
            backgroundColorNormal = Colors.sportMediasetPrimaryDefault,
            backgroundColorHover = Colors.sportMediasetPrimaryLight,
            backgroundColorPressed = Colors.sportMediasetPrimaryDefault,
            disabledBackgroundColor = Colors.greyGrey3, disabledContentColor = Colors.greyGrey2,
            focusedBorderColor = Colors.sportMediasetPrimaryDefault,
        )
    ),
    /**
     * Same structure as NORMAL, using the tgComNewsPalette primary shades.
     */
    TGCOM24(
        ButtonColorsBundle(
            textColorNormal = Colors.greyWhite, textColorOutline = Colors.tgComNewsPalette.primaryDefault,
            textColorHover = Colors.greyWhite,
            backgroundColorNormal = Colors.tgComNewsPalette.primaryDefault,
            backgroundColorHover = Colors.tgComNewsPalette.primaryLight,
            backgroundColorPressed = Colors.tgComNewsPalette.primaryDark,
            disabledBackgroundColor = Colors.greyGrey3, disabledContentColor = Colors.greyGrey2,
            focusedBorderColor = Colors.tgComNewsPalette.primaryDark,
        )
    ),
}
