/*
 * Draws a scroll indicator along the bottom edge of whatever this modifier wraps, after the
 * content so it sits on top. The thumb's start and length come from the first and last visible
 * item indices as fractions of the total item count. Those indices are spring-animated so the
 * thumb glides, and the bar fades in while scrolling and out afterwards.
 */
package it.mediaset.rtiuikitnews.view.compose.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitnews.styles.Colors

@Composable
fun Modifier.horizontalScrollbar(
    state: LazyListState,
    paddingVertical : Dp = 3.dp,
    width : Dp = 4.dp,
    paddingHorizontal : Dp = 11.5.dp,
    color: Color = Colors.primaryDefault,
    backColor: Color? = Colors.greyGrey2
): Modifier {

    val density = LocalDensity.current
    // This only sets the corner radius of both bars; their height is paddingVertical.
    val widthPx = with(density) {width.toPx()}

    // Fades in over 150 ms toward 0.7 when scrolling starts, then fades out over 1000 ms toward 0
    // once it stops.
    val goneAlpha = tween<Float>(durationMillis = if (state.isScrollInProgress) 150 else 1000)
    val alpha = animateFloatAsState(
        targetValue = if (state.isScrollInProgress) 0.7f else 0f,
        animationSpec = goneAlpha, label = ""
    )

    // dando un po' d'inerzia, da valutare
    val animSpec = spring<Float>(stiffness = 400f)
    // With no visible items, both indices fall back to 0.
    val firstIndex = animateFloatAsState(
        targetValue = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index?.toFloat() ?: 0f,
        animationSpec = animSpec, label = ""
    )
    val lastIndex = animateFloatAsState(
        targetValue = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.toFloat() ?: 0f,
        animationSpec = animSpec, label = ""
    )

    return drawWithContent {
        drawContent()
        val viewportCount = state.layoutInfo.totalItemsCount
        // The track is inset by paddingHorizontal on each side.
        val componentWidth = this.size.width - paddingHorizontal.toPx() * 2
        val componentHeight = this.size.height

        // Returning here avoids dividing by zero when the list is empty.
        if (viewportCount <= 0)
            return@drawWithContent
        // Alpha is also checked so the bar keeps drawing during the fade-out after scrolling ends.
        if (state.isScrollInProgress || alpha.value > 0f) {
            // With 20 items, first 4, last 7 and a width of 200 px, the thumb spans 40 to 80 px.
            val progressStart = firstIndex.value / viewportCount * componentWidth
            val progressEnd =
                (lastIndex.value + 1f) / viewportCount * componentWidth
            val progress = progressEnd - progressStart
            backColor?.let {
                // A null backColor skips the full-width track; only the thumb is drawn.
                drawRoundRect(
                    color = backColor,
                    topLeft = Offset(paddingHorizontal.toPx(), componentHeight - paddingVertical.toPx()),
                    size = Size(componentWidth, paddingVertical.toPx()),
                    cornerRadius =  CornerRadius(widthPx, widthPx),
                    alpha = alpha.value
                )
            }
            drawRoundRect(
                color = color,
                topLeft = Offset(paddingHorizontal.toPx() + progressStart, componentHeight - paddingVertical.toPx()),
                size = Size(progress, paddingVertical.toPx()),
                cornerRadius =  CornerRadius(widthPx, widthPx),
                alpha = alpha.value
            )

        }
    }
}
