/*
 * Modifiers that paint a solid or blurred shadow shape behind the content, sized from the
 * content's own draw bounds. Each one builds a fresh paint on every draw and sets a blur mask only
 * when the radius is nonzero. It then draws a rectangle or circle, shifted by the given offsets
 * and enlarged by the extra sizes.
 */
package it.mediaset.rtiuikitnews.view.compose.util

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

internal fun Modifier.topShadow(
    color: Color = Color.Black,
    offsetY: Dp = 0.dp,
    additionalHeight: Dp = 0.dp,
    blurRadius: Dp = 0.dp
) = then(drawBehind {
    val canvas = this.drawContext.canvas
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    // A zero radius leaves no mask filter, so the shape is drawn with hard edges; BlurMaskFilter
    // takes the radius in pixels.
    if (blurRadius != 0.dp) {
        frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
    }
    frameworkPaint.color = color.toArgb()
    // The rectangle spans the full width; for example, offsetY 4dp, height 100px and
    // additionalHeight 10px at density 1 draw from y 4 to 114.
    canvas.drawRect(0f, offsetY.toPx(), size.width, offsetY.toPx() + size.height.plus(additionalHeight.toPx()), paint)
})

internal fun Modifier.rectShadow(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    additionalWidth: Dp = 0.dp,
    additionalHeight: Dp = 0.dp,
    blurRadius: Dp = 0.dp
) = then(drawBehind {
    val canvas = this.drawContext.canvas
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    if (blurRadius != 0.0.dp) {
        frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
    }
    frameworkPaint.color = color.toArgb()
    // The offsets move all edges, while additionalWidth and additionalHeight extend only the right
    // and bottom edges.
    canvas.drawRect(offsetX.toPx(), offsetY.toPx(), offsetX.toPx() + size.width.plus(additionalWidth.toPx()), offsetY.toPx() + size.height.plus(additionalHeight.toPx()), paint)
})

internal fun Modifier.circleShadow(
    color: Color = Color.Black,
    additionalRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
) = then(drawBehind {
    val canvas = this.drawContext.canvas
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    if (blurRadius != 0.dp) {
        frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
    }
    frameworkPaint.color = color.toArgb()
    // The radius is half the larger side plus additionalRadius; for example, 80 by 40 px with 5px
    // extra gives 45px, centred at the shifted center.
    canvas.drawCircle(Offset(center.x + offsetX.toPx(), center.y + offsetY.toPx()), max(size.height, size.width).div(2).plus(additionalRadius.toPx()), paint)
})
