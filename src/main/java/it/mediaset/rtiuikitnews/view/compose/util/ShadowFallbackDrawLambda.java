/*
 * Works like the circle version but takes no alpha: on each draw it forwards the captured offset,
 * color, blur radius and spread to the top-shadow drawing function.
 */
package it.mediaset.rtiuikitnews.view.compose.util;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

// Draw callback that forwards the captured shadow parameters to the draw scope.
public final class ShadowFallbackDrawLambda implements Function1 {
    public final float offsetX;
    public final long color;
    public final float blurRadius;
    public final float spread;

    @Override
    public final Object invoke(final Object p0) {
        return ShadowExtKt.drawTopShadow(offsetX, color, blurRadius, spread, (DrawScope)p0);
    }

    /**
     * Color comes last here but second in the drawing call; the named fields keep each value in
     * its proper place.
     */
    public ShadowFallbackDrawLambda(final float offsetX, final float blurRadius, final float spread, final long color) {
        this.offsetX = offsetX;
        this.color = color;
        this.blurRadius = blurRadius;
        this.spread = spread;
    }
}
