/*
 * Adapts a four-argument gesture callback to the zoomable gesture body. invoke casts two Offsets
 * and unboxes a Float and a Long, then forwards them with the stored ZoomState and CoroutineScope
 * and returns the body's result.
 */
package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ZoomableGestureHandler implements Function4 {
    public final CoroutineScope scope;
    public final ZoomState zoomState;

    public ZoomableGestureHandler(CoroutineScope coroutineScope, ZoomState zoomState) {
        this.zoomState = zoomState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Offset offset = (Offset) obj;
        Offset offset2 = (Offset) obj2;
        // Argument order matters: the first two Offsets keep their positions, the third must be a
        // boxed Float and the fourth a boxed Long.
        return ZoomableKt$zoomable$2$2$1.invoke$lambda$0$lambda$1(this.zoomState, this.scope, offset, offset2, ((Float) obj3).floatValue(), ((Long) obj4).longValue());
    }
}
