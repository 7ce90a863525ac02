/*
 * Draws a vector painter into a square by translating and scaling the canvas, then restores the
 * canvas and draw size even if drawing throws.
 */
package it.mediaset.rtiuikitcore.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.Dp

/** Draws [painter] scaled to a square of [size], translated by [offset]. */
fun DrawScope.drawIcon(
    painter: VectorPainter,
    size: Dp,
    offset: Offset
) {
    with(drawContext) {
        val previousSize = this.size
        val targetWidth = size.toPx()
        val targetHeight = size.toPx()
        // Maps intrinsic size to the target; a 24px-wide icon drawn at 48px scales by 2.
        val ratioWidth = targetWidth / painter.intrinsicSize.width
        val ratioHeight = targetHeight / painter.intrinsicSize.height
        canvas.save()
        try {
            transform.translate(left = offset.x, top = offset.y)
            transform.scale(ratioWidth, ratioHeight, Offset.Zero)
            with(painter) {
                draw(painter.intrinsicSize)
            }
        } finally {
            canvas.restore()
            this.size = previousSize
        }
    }
}
