/*
 * Provides the single text-only button colour preset.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Text-only (tertiary) button colours: no background, primary text.
 */
enum class TertiaryButtonDefaultColors(val colorsBundle: ButtonColorsBundle) {
    /**
     * Every background, disabled included, is transparent, so state shows only in the text:
     * primaryDark when pressed, greyGrey2 when disabled.
     */
    NORMAL(
        ButtonColorsBundle(
            textColorNormal = Colors.primaryDefault, textColorOutline = Colors.primaryDefault,
            textColorHover = Colors.primaryDark,
            backgroundColorNormal = Color.Transparent, backgroundColorHover = Color.Transparent,
            backgroundColorPressed = Color.Transparent,
            disabledBackgroundColor = Color.Transparent, disabledContentColor = Colors.greyGrey2,
            focusedBorderColor = Colors.primaryDefault,
        )
    ),
}
