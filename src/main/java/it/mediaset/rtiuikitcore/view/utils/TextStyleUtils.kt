package it.mediaset.rtiuikitcore.view.utils

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

/**
 * Disable autotrim for text. When autotrim is enabled, line height tends to be "fixed", and
 * any modification of the font size/line height will not have visual effect.
 * If your text doesn't respect its line height, that can be caused by autotrimming. Use
 * this fun extension to disable it.
 */
fun TextStyle.disableAutoTrim(): TextStyle = this.copy(
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    )
)
