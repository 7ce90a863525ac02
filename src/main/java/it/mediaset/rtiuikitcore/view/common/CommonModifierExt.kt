/*
 * Helpers for Compose `Modifier` chains. One draws a linear gradient over the whole drawn area at
 * a given angle. The others append a chain of modifiers built on a fresh `Modifier`, either
 * always, only when a flag is true, or only when a value is non-null. `backgroundGradient`
 * registers `drawBackgroundGradient` as its `drawBehind` block, so the gradient is recomputed from
 * the current size on each draw.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

fun Modifier.backgroundGradient(colors: List<Color>, degrees: Float): Modifier {
    return drawBehind { drawBackgroundGradient(degrees, colors, this) }
}

/**
 * The draw block of [backgroundGradient]: a linear gradient at [degrees] spanning the whole area.
 */
fun drawBackgroundGradient(degrees: Float, colors: List<Color>, scope: DrawScope) {
    with(scope) {
        val gradientWidth = size.width
        val gradientHeight = size.height
        // Normalizes any angle into [0, 360), for example -90 becomes 270.
        val toDegree = (degrees % 360).let { if (it < 0f) it + 360 else it }
        val rads = (toDegree * PI / 180).toFloat()
        // This is the angle of the area's diagonal. It is 0 when the height is 0 and π/2 when the
        // width is 0; both cases return below without drawing.
        val gradientDegrees = atan2(gradientHeight, gradientWidth)

        // Length of the gradient line so that it spans the whole area along the given angle
        val divider = when {
            gradientDegrees == 0f || gradientDegrees == (PI / 2).toFloat() ->
                return
            // Angles closer to horizontal than the diagonal put the ends on the left and right
            // edges. For 100x100 at 0°, the divider is 100, giving start (0,50) and end (100,50).
            rads in (0f..gradientDegrees) || rads in ((2 * PI - gradientDegrees)..(2 * PI))  ->
                gradientWidth / cos(rads)
            // For 100x50 at 90°, the diagonal is about 0.46 rad, so this branch gives divider 50,
            // start (50,0) and end (50,50). Because y grows downward, the gradient runs from top
            // to bottom.
            rads in (gradientDegrees..(PI - gradientDegrees).toFloat()) ->
                gradientHeight / sin(rads)
            rads in ((PI - gradientDegrees)..(PI + gradientDegrees)) ->
                gradientWidth / -cos(rads)
            rads in ((PI + gradientDegrees)..(2 * PI - gradientDegrees))  ->
                gradientHeight / -sin(rads)
            else ->
                hypot(gradientWidth, gradientHeight)
        }
        // Half the line length is projected onto each axis so the line is centered on the area.
        val gradientXPx = cos(rads) * divider / 2
        val gradientYPx = sin(rads) * divider / 2
        val start = Offset(center.x - gradientXPx, center.y - gradientYPx)
        val end = Offset(center.x + gradientXPx, center.y + gradientYPx)

        drawRect(brush = Brush.linearGradient(colors, start, end), size = size)
    }
}

@Composable
fun Modifier.thenBlock(modifierChain: @Composable Modifier.() -> Modifier): Modifier =
    this.then(modifierChain(Modifier))

@Composable
fun Modifier.conditional(
    condition: Boolean,
    modifierChain: @Composable Modifier.() -> Modifier,
): Modifier =
    this.then(if (condition) modifierChain(Modifier) else Modifier)

@Composable
fun Modifier.conditionalBlock(
    condition: Boolean,
    modifierChain: @Composable Modifier.(condition: Boolean) -> Modifier
): Modifier =
    this.then(modifierChain(Modifier, condition))

@Composable
fun <T> Modifier.conditionalNotNull(
    element: T?,
    modifierChain: @Composable Modifier.(T) -> Modifier
): Modifier = this.then(
    element?.let { modifierChain(Modifier, it) } ?: Modifier)
