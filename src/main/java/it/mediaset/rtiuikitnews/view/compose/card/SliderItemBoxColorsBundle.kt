package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.ui.graphics.Color
import it.mediaset.rtiuikitnews.styles.Colors

/**
 * Eyelet, sub-description and author colors fall back to the text color, so only background and
 * text colors are required.
 */
internal data class SliderItemBoxColorsBundle constructor(
    val defaultCardBackgroundColor: Color,
    val defaultTextColor: Color,
    val defaultEyeletColor: Color = defaultTextColor,
    val defaultSubDescriptionColor: Color = defaultTextColor,
    val defaultAuthorTextColor: Color = defaultTextColor
)

/**
 * Slider box colours per size: the large and big boxes are dark with white text, the small one is
 * light with dark text.
 */
internal enum class SliderItemBoxColorsBundleDefaults(val colorsBundle: SliderItemBoxColorsBundle) {
    DEFAULT_LARGE(SliderItemBoxColorsBundle(defaultCardBackgroundColor = Colors.greyBlack, defaultTextColor = Colors.greyWhite)),
    DEFAULT_BIG(SliderItemBoxColorsBundle(defaultCardBackgroundColor = Colors.greyBlack, defaultTextColor = Colors.greyWhite)),
    DEFAULT_SMALL(SliderItemBoxColorsBundle(defaultCardBackgroundColor = Colors.greyWhite, defaultTextColor = Colors.greyBlack)),
}
