/*
 * Lays text out around a composable obstacle in one SubcomposeLayout pass. The obstacle is
 * measured first, and a text measurer finds how many lines fit in the width left beside it. The
 * text is split at the end of the last such line, and the two parts are drawn as separate Text
 * composables: one beside the obstacle, one below it at full width. The String overload only wraps
 * the text in an AnnotatedString and forwards every parameter.
 */
package it.mediaset.rtiuikitnews.view.util

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

/** Where the obstacle of a [TextFlow] sits: at the top start or at the top end. */
enum class TextFlowObstacleAlignment {
    /**
     * placeRelative is used for placement, so in a right-to-left layout TopStart puts the obstacle
     * on the right.
     */
    TopStart,
    TopEnd,
}

/**
 * Text that flows around an obstacle, with the parameters of Text: the lines that fit beside the
 * obstacle (drawn at [obstacleAlignment]) are laid out in the width it leaves, the rest of the text
 * below it at full width.
 */
@Composable
fun TextFlow(
    text: String,
    modifier: Modifier = Modifier,
    obstacleAlignment: TextFlowObstacleAlignment = TextFlowObstacleAlignment.TopStart,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    obstacleContent: @Composable () -> Unit = ComposableSingletonsTextFlowKt.emptyContent,
) = TextFlow(
    AnnotatedString(text), modifier, obstacleAlignment, color, fontSize, fontStyle, fontWeight, fontFamily,
    letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style,
    obstacleContent
)

/**
 * Text that flows around an obstacle, with the parameters of Text: the lines that fit beside the
 * obstacle (drawn at [obstacleAlignment]) are laid out in the width it leaves, the rest of the text
 * below it at full width.
 */
@Composable
fun TextFlow(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    obstacleAlignment: TextFlowObstacleAlignment = TextFlowObstacleAlignment.TopStart,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    obstacleContent: @Composable () -> Unit = ComposableSingletonsTextFlowKt.emptyContent,
) {
    val textMeasurer = rememberTextMeasurer()
    // Explicit parameters override the same fields of style, while unspecified values and nulls
    // keep style's values. A null textAlign becomes Unspecified, so it keeps the style's
    // alignment.
    val mergedStyle = style.merge(
        TextStyle(
            color = color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight,
            fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified, lineHeight = lineHeight,
        )
    )
    // The layout always takes constraints.maxWidth as its width, so it needs a bounded width
    // constraint.
    SubcomposeLayout(modifier) { constraints ->
        val width = constraints.maxWidth
        // Minimum sizes are dropped so the obstacle keeps its own size, but it still gets the full
        // maximum width and height.
        val obstacles = subcompose("obstacle", obstacleContent)
            .map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // With no obstacle content, both sizes are 0. The whole width then goes to the beside
        // measure, and no line has a bottom at or above 0, so all the text goes below.
        val obstacleWidth = obstacles.maxOfOrNull { it.width } ?: 0
        val obstacleHeight = obstacles.maxOfOrNull { it.height } ?: 0
        // Example: a width of 360 and an obstacle 120 wide leave 240 for the text beside it. An
        // obstacle wider than the layout leaves 0.
        val besideWidth = (width - obstacleWidth).coerceAtLeast(0)

        // The lines whose bottom stays within the obstacle's height go beside it.
        val besideLayout = textMeasurer.measure(
            text, mergedStyle, softWrap = softWrap, constraints = Constraints(maxWidth = besideWidth)
        )
        var linesBeside = 0
        // Example: line bottoms of 20, 40, 60 and 80 against an obstacle 60 high give linesBeside
        // 3, since 60 <= 60.
        while (linesBeside < besideLayout.lineCount && besideLayout.getLineBottom(linesBeside) <= obstacleHeight) {
            linesBeside++
        }
        // getLineEnd of the last counted line gives the character offset of the split. With no
        // lines beside, the split is at 0 and all the text goes below.
        val splitOffset = if (linesBeside == 0) 0 else besideLayout.getLineEnd(linesBeside - 1)
        // subSequence keeps the styles and annotations that fall within each part, so both parts
        // keep the styling of the whole text.
        val besideText = text.subSequence(0, splitOffset)
        val belowText = text.subSequence(splitOffset, text.length)
        // Example: maxLines 5 with 3 lines beside leaves 2 for the text below. The coercion to 1
        // only matters when the below part is skipped anyway.
        val belowMaxLines = (maxLines - linesBeside).coerceAtLeast(1)

        val beside = if (besideText.isEmpty()) emptyList() else subcompose("beside") {
            Text(
                besideText, style = mergedStyle, overflow = overflow, softWrap = softWrap,
                maxLines = maxLines, onTextLayout = onTextLayout
            )
        }.map { it.measure(Constraints(maxWidth = besideWidth)) }
        // The below part is skipped when it is empty or when the lines beside already reach
        // maxLines. In that case onTextLayout runs only for the beside part.
        val below = if (belowText.isEmpty() || linesBeside >= maxLines) emptyList() else subcompose("below") {
            Text(
                belowText, style = mergedStyle, overflow = overflow, softWrap = softWrap,
                maxLines = belowMaxLines, onTextLayout = onTextLayout
            )
        }.map { it.measure(Constraints(maxWidth = width)) }

        val topHeight = maxOf(obstacleHeight, beside.maxOfOrNull { it.height } ?: 0)
        // The height is the taller of the obstacle and the beside text, plus the height of the
        // below text.
        val height = topHeight + (below.maxOfOrNull { it.height } ?: 0)
        layout(width, height) {
            // For TopEnd, the obstacle sits at width minus obstacleWidth and the beside text
            // starts at 0. For TopStart, the text starts just after the obstacle.
            val obstacleX = if (obstacleAlignment == TextFlowObstacleAlignment.TopStart) 0 else width - obstacleWidth
            val textX = if (obstacleAlignment == TextFlowObstacleAlignment.TopStart) obstacleWidth else 0
            obstacles.forEach { it.placeRelative(obstacleX, 0) }
            beside.forEach { it.placeRelative(textX, 0) }
            below.forEach { it.placeRelative(0, topHeight) }
        }
    }
}
