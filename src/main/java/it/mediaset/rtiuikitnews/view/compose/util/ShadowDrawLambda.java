/*
 * Captures circle-shadow parameters once and, each time a draw scope invokes it, forwards them
 * with that scope to the circle-shadow drawing function.
 */
package it.mediaset.rtiuikitnews.view.compose.util;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

// Draw callback that forwards the captured shadow parameters to the draw scope.
public final class ShadowDrawLambda implements Function1 {
    public final float offsetX;
    public final long color;
    public final float blurRadius;
    public final float spread;
    public final float alpha;

    @Override
    public final Object invoke(final Object p0) {
        return ShadowExtKt.drawCircleShadow(offsetX, color, blurRadius, spread, alpha, (DrawScope)p0);
    }

    /**
     * The constructor order (offset, blur, spread, alpha, color) differs from the call order in
     * invoke (offset, color, blur, spread, alpha). Each value is kept in its named field, so
     * callers must follow this parameter order.
     */
    public ShadowDrawLambda(final float offsetX, final float blurRadius, final float spread, final float alpha, final long color) {
        this.offsetX = offsetX;
        this.color = color;
        this.blurRadius = blurRadius;
        this.spread = spread;
        this.alpha = alpha;
    }
}
