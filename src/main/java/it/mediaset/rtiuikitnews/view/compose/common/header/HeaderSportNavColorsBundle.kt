/*
 * Holds a sport nav header's colors: default text, top and bottom backgrounds, and tag text and
 * background for default and selected tags.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.ui.graphics.Color

data class HeaderSportNavColorsBundle(
    val defaultTextColor: Color,
    val defaultTopBackground: Color,
    val defaultBottomBackground: Color,
    val defaultTagTextColor: Color,
    val defaultTagBackgroundColor: Color,
    val selectedTagTextColor: Color,
    val selectedTagBackgroundColor: Color
)
