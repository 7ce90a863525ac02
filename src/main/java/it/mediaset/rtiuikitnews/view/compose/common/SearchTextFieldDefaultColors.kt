/*
 * Provides the single search field colour preset, read through colorsBundle.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Search field colours: dark text on a light grey field, grey hint, primary icon when focused.
 */
enum class SearchTextFieldDefaultColors(val colorsBundle: SearchTextFieldColorsBundle) {
    /**
     * Focus changes two colours: the icon goes from greyGrey3 to primary, and the background from
     * greyGrey4 to white.
     */
    NORMAL(
        SearchTextFieldColorsBundle(
            searchColor = Colors.greyBlack,
            searchHintColor = Colors.greyGrey3,
            searchBackgroundColor = Colors.greyGrey4,
            searchIconColor = Colors.greyGrey3,
            searchFocusIconColor = Colors.primaryDefault,
            searchFocusBackgroundColor = Colors.greyWhite,
        )
    ),
}
