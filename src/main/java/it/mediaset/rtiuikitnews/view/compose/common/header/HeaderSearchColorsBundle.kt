/*
 * Groups the title color with the search text field colors; it can only be constructed inside this
 * module.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitnews.view.compose.common.SearchTextFieldColorsBundle

data class HeaderSearchColorsBundle internal constructor(
    val titleColor: Color,
    val searchTextFieldColorsBundle: SearchTextFieldColorsBundle
)
