/*
 * Groups six Compose colors for a search field, giving the icon and background separate values
 * when focused.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.ui.graphics.Color

data class SearchTextFieldColorsBundle(
    val searchColor: Color,
    val searchHintColor: Color,
    val searchBackgroundColor: Color,
    val searchIconColor: Color,
    val searchFocusIconColor: Color,
    val searchFocusBackgroundColor: Color,
)
