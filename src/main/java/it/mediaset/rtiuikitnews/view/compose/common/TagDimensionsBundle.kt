/*
 * Holds a tag's content paddings and left and right icon sizes and spacings, all in Dp, each with
 * a default.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only rightIconMaxStartPadding defaults to Dp.Unspecified; every other field has a fixed dp
 * default.
 */
data class TagDimensionsBundle(
    val startContentPadding: Dp = 10.dp,
    val endContentPadding: Dp = 10.dp,
    val topContentPadding: Dp = 7.dp,
    val bottomContentPadding: Dp = 7.dp,
    val leftIconEndPadding: Dp = 8.dp,
    val leftIconSize: Dp = 14.dp,
    val rightIconMinStartPadding: Dp = 8.dp,
    val rightIconMaxStartPadding : Dp = Dp.Unspecified,
    val rightIconSize: Dp = 14.dp,
)
