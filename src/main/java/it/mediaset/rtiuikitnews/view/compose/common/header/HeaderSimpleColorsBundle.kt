/*
 * Holds simple header colors; the icon and expand link colors fall back to the title color when
 * omitted.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.ui.graphics.Color

data class HeaderSimpleColorsBundle(
    val titleColor: Color,
    val descriptionColor: Color,
    val iconColor: Color = titleColor,
    val expandLinkColor: Color = titleColor,
    val lastUpdateColor: Color
)
