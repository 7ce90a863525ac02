/*
 * Binds a one-argument callback to a stored target and dispatches on classId. Ids 0 and 1 treat
 * the target as a ZoomState and receive an IntSize or a GraphicsLayerScope. Other ids treat it as
 * a PagerState and receive an Animatable.
 */
package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class ZoomStateAction implements Function1 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Object target;

    public ZoomStateAction(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // The target type has to match the id, because each branch casts it directly.
        switch (this.classId) {
            case 0:
                return ZoomableKt.collapseSize$lambda$4((ZoomState) this.target, (IntSize) argument);
            case 1:
                return ZoomableKt.expandSize$lambda$3((ZoomState) this.target, (GraphicsLayerScope) argument);
            default:
                return PagerState$inputModifier$1$1$1$1.inputModifier$lambda$22$lambda$21$lambda$20$lambda$19((PagerState) this.target, (Animatable) argument);
        }
    }
}
