/*
 * Turns an Android Drawable, which may be null, into a Compose Painter by delegating to
 * rememberDrawablePainter during composition.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.resource

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import it.mediaset.rtiuikitcore.view.common.imageloader.painter.rememberDrawablePainter

internal data class DrawablePainterResource(
    val drawable: Drawable?
): PainterResource() {
    @Composable
    override fun toPainter(): Painter{
        // A null drawable is passed on as is.
        return rememberDrawablePainter(drawable)
    }
}
