/*
 * Draws a vertical scrollbar thumb inside a BoxWithConstraints, sized and placed in proportion to
 * a ScrollState. Nothing is drawn when maxValue is 0, that is, when the content does not scroll.
 * The thumb height is the visible fraction of the total content, and its top offset is the
 * scrolled fraction. Both are computed in pixels and converted back to Dp with the current
 * density.
 */
package com.veldevik.tgcom.ui.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import it.mediaset.rtiuikitnews.styles.Colors

class ScrollIndicatorContent(private val scrollState: ScrollState, private val indicatorWidth: Dp) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        when {
            scrollState.maxValue > 0 -> {
                val density = LocalDensity.current
                val availableHeight: Float = density.run { maxHeight.toPx() }
                val totalScrollableHeight: Float = scrollState.maxValue + availableHeight
                // Example: maxHeight of 400 px and maxValue of 600 give a total of 1000 and a
                // thumb of 160 px. At value 300 the offset is 120 px. At value 600 it is 240 px,
                // so the thumb ends exactly at 400.
                val heightIndicator: Float = availableHeight / totalScrollableHeight * availableHeight
                val topSpacingHeight: Float = scrollState.value / totalScrollableHeight * availableHeight
                Box(
                    Modifier
                        .size(width = indicatorWidth, height = density.run { heightIndicator.toDp() })
                        .offset(y = density.run { topSpacingHeight.toDp() })
                        .background(Colors.primaryDefault, RoundedCornerShape(indicatorWidth)),
                )
            }

            else -> {}
        }
    }
}
