/*
 * Holds the colors for a header space: title, line, and two optional button color sets.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitnews.view.compose.common.ButtonColorsBundle

/**
 * Omitting lineColor makes it equal to titleColor.
 */
data class HeaderSpaceColorsBundle(
   @Suppress("MemberVisibilityCanBePrivate") val titleColor: Color,
   val lineColor: Color = titleColor,
   val firstButtonColorsBundle: ButtonColorsBundle? = null,
   val secondButtonColorsBundle: ButtonColorsBundle? = null
)
