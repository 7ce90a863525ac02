/*
 * Modifiers that stroke a shape's outline on top of the composable's content. The dashedBorder
 * overloads stroke the outline of the full layout size with a dash path effect, so the stroke is
 * centred on the bounds; the Color overload only wraps the color in a SolidColor brush.
 * internalBorder shrinks the outline by the stroke width and shifts it by half the stroke, so the
 * whole stroke stays inside the bounds. It also caches its draw lambda per shape, width, density
 * and color.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round
): Modifier {
    return dashedBorder(
        brush = SolidColor(color),
        shape = shape,
        strokeWidth = strokeWidth,
        dashLength = dashLength,
        gapLength = gapLength,
        cap = cap
    )
}

fun Modifier.dashedBorder(
    brush: Brush,
    shape: Shape,
    strokeWidth: Dp = 2.dp,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp,
    cap: StrokeCap = StrokeCap.Round,
): Modifier {
    // Outline, stroke and pixel sizes are rebuilt on every draw, so changes in size, density or
    // layout direction apply without any caching.
    return drawWithContent {
        val outline = shape.createOutline(size, layoutDirection, this)
        val stroke = Stroke(
            width = strokeWidth.toPx(),
            cap = cap,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashLength.toPx(), gapLength.toPx()),
                phase = 0f
            )
        )
        drawContent()
        // Drawn after drawContent, so the border lies over the children rather than under them.
        drawOutline(outline, brush = brush, style = stroke)
    }
}

fun Modifier.internalBorder(
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape
) = composed(
    factory = {
        val density = LocalDensity.current
        val strokeWidthPx = density.run { width.toPx() }

        drawWithContent(remember<ContentDrawScope.() -> Unit>(shape, width, density, color) {
            {
                // compensate the size for the stroke width
                val storkeSize = insetSize(size, density, width)
                val outline = if (shape is CornerBasedShape) {
                    // enlarge the rounded corners by a quarter of the stroke width to fix the concave inner edges
                    val insetCorner = max(-(strokeWidthPx / 4), 0f)
                    shape.copy(
                        topStart = CornerSize(shape.topStart.toPx(size, density) + insetCorner),
                        topEnd = CornerSize(shape.topEnd.toPx(size, density) + insetCorner),
                        bottomEnd = CornerSize(shape.bottomEnd.toPx(size, density) + insetCorner),
                        bottomStart = CornerSize(shape.bottomStart.toPx(size, density) + insetCorner)
                    ).createOutline(storkeSize, layoutDirection, density)
                } else {
                    shape.createOutline(storkeSize, layoutDirection, density)
                }
                drawContent()
                // move the center of the stroke line inside the bounds
                val translate = strokeWidthPx / 2
                // Example: a 100 by 40 px box with a 4 px stroke gets a 96 by 36 outline moved by
                // 2 px, so the stroke spans 0 to 100 and 0 to 40.
                translate(translate, translate) {
                    drawOutline(outline, color = color, style = Stroke(width = strokeWidthPx))
                }
            }
        })
    }
)

private fun insetSize(size: Size, density: Density, width: Dp) = with(density) {
    Size(size.width - width.toPx(), size.height - width.toPx())
}
