/*
 * Turns a drawable resource id into a Compose Painter, falling back to a ColorPainter of
 * Color.Unspecified when the id is zero.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.resource

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

internal data class DrawableResPainterResource constructor(
    @DrawableRes val resId: Int
): PainterResource(){
    @Composable
    override fun toPainter(): Painter{
        // Zero is never a valid Android resource id, so it is treated as no image.
        if(resId != 0) {
            return painterResource(resId)
        }
        else{
            return ColorPainter(Color.Unspecified)
        }
    }
}
