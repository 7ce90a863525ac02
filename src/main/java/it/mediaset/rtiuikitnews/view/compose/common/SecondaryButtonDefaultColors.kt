/*
 * Provides the single outlined button colour preset used by ButtonColorsBundle's state getters.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Outlined (secondary) button colours.
 */
enum class SecondaryButtonDefaultColors(val colorsBundle: ButtonColorsBundle) {
    /**
     * The disabled background equals the rest background, so a disabled button differs only by its
     * greyGrey2 text. Pressing fills the button with primaryLight.
     */
    NORMAL(
        ButtonColorsBundle(
            textColorNormal = Colors.primaryDefault, textColorOutline = Colors.primaryDefault,
            textColorHover = Colors.primaryDark,
            backgroundColorNormal = Colors.greyWhite, backgroundColorHover = Colors.primaryLight,
            backgroundColorPressed = Colors.primaryLight,
            disabledBackgroundColor = Colors.greyWhite, disabledContentColor = Colors.greyGrey2,
            focusedBorderColor = Colors.primaryDefault,
        )
    ),
}
