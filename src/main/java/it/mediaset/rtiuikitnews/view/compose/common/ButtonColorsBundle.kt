/*
 * Groups the colours a button needs and resolves which one applies in a given state, with disabled
 * always taking priority.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.ui.graphics.Color

/**
 * Colours of a button: text and background at rest, when hovered/outlined and when pressed, the
 * disabled colours and the focus border. The get* functions pick the colour for the button's
 * current state (disabled, then loading, then pressed, then at rest).
 */
data class ButtonColorsBundle(
    val textColorNormal: Color,
    val textColorOutline: Color,
    val textColorHover: Color,
    val backgroundColorNormal: Color,
    val backgroundColorHover: Color,
    val backgroundColorPressed: Color,
    val disabledBackgroundColor: Color,
    val disabledContentColor: Color,
    val focusedBorderColor: Color,
) {
    /**
     * The background ignores loading, so a loading button keeps its rest or pressed background.
     */
    fun getEnabledBackgroundColor(isPressed: Boolean, enabled: Boolean): Color = when {
        !enabled -> disabledBackgroundColor
        isPressed -> backgroundColorPressed
        else -> backgroundColorNormal
    }

    /**
     * Pressed content uses textColorHover; there is no separate pressed text colour.
     */
    fun getEnabledContentColor(isPressed: Boolean, enabled: Boolean): Color = when {
        !enabled -> disabledContentColor
        isPressed -> textColorHover
        else -> textColorNormal
    }

    /**
     * Loading takes priority over pressed: enabled, loading and pressed together give
     * textColorOutline.
     */
    fun getContentColor(loading: Boolean, isPressed: Boolean, enabled: Boolean): Color = when {
        !enabled -> disabledContentColor
        loading -> textColorOutline
        else -> getEnabledContentColor(isPressed, enabled)
    }

    /**
     * Icons always follow the content colour.
     */
    fun getIconColor(loading: Boolean, isPressed: Boolean, enabled: Boolean): Color =
        getContentColor(loading, isPressed, enabled)
}
