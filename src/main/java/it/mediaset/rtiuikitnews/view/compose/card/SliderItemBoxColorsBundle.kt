package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.ui.graphics.Color

/**
 * Eyelet, sub-description and author colors fall back to the text color, so only background and
 * text colors are required.
 */
private data class SliderItemBoxColorsBundle constructor(
    val defaultCardBackgroundColor: Color,
    val defaultTextColor: Color,
    val defaultEyeletColor: Color = defaultTextColor,
    val defaultSubDescriptionColor: Color = defaultTextColor,
    val defaultAuthorTextColor: Color = defaultTextColor
)
