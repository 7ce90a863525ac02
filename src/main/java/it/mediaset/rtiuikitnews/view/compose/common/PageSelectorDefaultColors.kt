/*
 * Provides the preset colour bundles for the page selector, read through colorsBundle; NORMAL is
 * the only preset.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Page selector colours: primary arrows (grey when they cannot move), dark numbers, the selected
 * page white on primary.
 */
enum class PageSelectorDefaultColors(val colorsBundle: PageSelectorColorsBundle) {
    /**
     * Active arrows and the selected page's fill share primaryDefault.
     */
    NORMAL(
        PageSelectorColorsBundle(
            activeIconColor = Colors.primaryDefault,
            inactiveIconColor = Colors.greyGrey2,
            textColor = Colors.greyBlack,
            textSelectedColor = Colors.greyWhite,
            backgroundSelectedColor = Colors.primaryDefault,
        )
    ),
}
