/*
 * Sealed base whose subtypes each build a Compose Painter from their own source during
 * composition.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.resource

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

internal sealed class PainterResource{
    @Composable
    abstract fun toPainter(): Painter
}
