package it.mediaset.rtiuikitnews.view.util

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/** Where the obstacle of a [TextFlow] sits: at the top start or at the top end. */
enum class TextFlowObstacleAlignment {
    TopStart,
    TopEnd,
}

/**
 * Text that flows around an obstacle: the lines that fit beside the obstacle (drawn at
 * [obstacleAlignment]) are laid out in the width it leaves, the rest of the text below it at full
 * width.
 */
@Composable
fun TextFlow(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    obstacleAlignment: TextFlowObstacleAlignment = TextFlowObstacleAlignment.TopStart,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    obstacleContent: @Composable () -> Unit,
) {
    val textMeasurer = rememberTextMeasurer()
    val style = LocalTextStyle.current.copy(fontSize = fontSize, lineHeight = lineHeight)
    SubcomposeLayout(modifier) { constraints ->
        val width = constraints.maxWidth
        val obstacles = subcompose("obstacle", obstacleContent)
            .map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val obstacleWidth = obstacles.maxOfOrNull { it.width } ?: 0
        val obstacleHeight = obstacles.maxOfOrNull { it.height } ?: 0
        val besideWidth = (width - obstacleWidth).coerceAtLeast(0)

        // The lines whose bottom stays within the obstacle's height go beside it.
        val besideLayout = textMeasurer.measure(text, style, constraints = Constraints(maxWidth = besideWidth))
        var linesBeside = 0
        while (linesBeside < besideLayout.lineCount && besideLayout.getLineBottom(linesBeside) <= obstacleHeight) {
            linesBeside++
        }
        val splitOffset = if (linesBeside == 0) 0 else besideLayout.getLineEnd(linesBeside - 1)
        val besideText = text.subSequence(0, splitOffset)
        val belowText = text.subSequence(splitOffset, text.length)

        val beside = if (besideText.isEmpty()) emptyList() else subcompose("beside") {
            Text(besideText, style = style)
        }.map { it.measure(Constraints(maxWidth = besideWidth)) }
        val below = if (belowText.isEmpty()) emptyList() else subcompose("below") {
            Text(belowText, style = style)
        }.map { it.measure(Constraints(maxWidth = width)) }

        val topHeight = maxOf(obstacleHeight, beside.maxOfOrNull { it.height } ?: 0)
        val height = topHeight + (below.maxOfOrNull { it.height } ?: 0)
        layout(width, height) {
            val obstacleX = if (obstacleAlignment == TextFlowObstacleAlignment.TopStart) 0 else width - obstacleWidth
            val textX = if (obstacleAlignment == TextFlowObstacleAlignment.TopStart) obstacleWidth else 0
            obstacles.forEach { it.placeRelative(obstacleX, 0) }
            beside.forEach { it.placeRelative(textX, 0) }
            below.forEach { it.placeRelative(0, topHeight) }
        }
    }
}
