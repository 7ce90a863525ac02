/*
 * Provides the colour preset for the sport header's navigation tabs, with every colour taken from
 * sportNewsPalette.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Colours of the sport header's tag tabs: white text on the sport primary bar, white tags that
 * turn primary when selected.
 */
enum class HeaderTagTabColorsBundleDefaults(val colorsBundle: HeaderSportNavColorsBundle) {
    /**
     * The bar is two-tone, primaryDefault on top and primaryDark below. A selected tag switches
     * from primary text on white to white text on primaryLight.
     */
    SPORT_DEFAULT(
        HeaderSportNavColorsBundle(
            defaultTextColor = Colors.sportNewsPalette.greyWhite,
            defaultTopBackground = Colors.sportNewsPalette.primaryDefault,
            defaultBottomBackground = Colors.sportNewsPalette.primaryDark,
            defaultTagTextColor = Colors.sportNewsPalette.primaryDefault,
            defaultTagBackgroundColor = Colors.sportNewsPalette.greyWhite,
            selectedTagTextColor = Colors.sportNewsPalette.greyWhite,
            selectedTagBackgroundColor = Colors.sportNewsPalette.primaryLight,
        )
    ),
}
