/*
 * Wraps one Compose Color as a PainterResource; its painter fills the drawing area with that
 * color.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.resource

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * As a data class, two instances with the same color are equal.
 */
internal data class ColorPainterResource constructor(
    val color: Color
): PainterResource(){
    @Composable
    override fun toPainter(): Painter {
        return ColorPainter(
            color = color
        )
    }
}
