/*
 * Provides the single colour preset for the simple header, read through colorsBundle.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Simple header colours: dark title, grey description and last-update text, primary icon and
 * expand link.
 */
enum class HeaderSimpleDefaultColors(val colorsBundle: HeaderSimpleColorsBundle) {
    /**
     * The description and last-update text share greyGrey3; the icon and expand link share
     * primaryDefault.
     */
    NORMAL(
        HeaderSimpleColorsBundle(
            titleColor = Colors.greyBlack,
            descriptionColor = Colors.greyGrey3,
            iconColor = Colors.primaryDefault,
            expandLinkColor = Colors.primaryDefault,
            lastUpdateColor = Colors.greyGrey3,
        )
    ),
}
