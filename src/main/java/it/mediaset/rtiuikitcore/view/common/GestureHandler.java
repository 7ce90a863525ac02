/*
 * Stores two captured values in generic primary and secondary fields and dispatches a one-argument
 * callback on classId. Branch 0 handles a PointerEvent with a TouchSlop and a Function4. Branch 1
 * takes LayoutCoordinates with a threshold size direction and float state. Branch 2 takes an
 * IntSize with a Density and a MutableState. Branch 3 takes any value with a Function1 and a
 * PagerState. The default branch computes a page key from a list. Each branch casts primary,
 * secondary and the argument to its own types, so the caller must pair the id with matching
 * values.
 */
package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class GestureHandler implements Function1 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Object primary;
    public final Object secondary;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Ids 4 and above, and negative ids, take the page-key branch.
        switch (this.classId) {
            case 0:
                return ZoomableKt$detectTransformGestures$4$1.detectTransformGestures$handlePointerInput((TouchSlop) this.primary, (Function4) this.secondary, (PointerEvent) argument);
            case 1:
                return AbsoluteSizeThresholdContainerKt.AbsoluteSizeThresholdContainer$lambda$19$lambda$13$lambda$12$lambda$10$lambda$9((ThresholdSizeDirection) this.primary, (MutableFloatState) this.secondary, (LayoutCoordinates) argument);
            case 2:
                return GridKt.GridIndexed$lambda$3$lambda$2$lambda$1((Density) this.primary, (MutableState) this.secondary, (IntSize) argument);
            case 3:
                return InfinitePagerKt.InfinitePager$lambda$30$lambda$29$lambda$28$lambda$27((Function1) this.primary, (PagerState) this.secondary, argument);
            default:
                // In this branch primary is the key provider and secondary the page list, and the
                // argument must be a boxed Integer.
                Function1 keyProvider = (Function1) this.primary;
                return PagerKt.pageKey((List) this.secondary, (Integer) argument, keyProvider);
        }
    }

    public GestureHandler(int classId, Object primary, Object secondary) {
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
    }
}
