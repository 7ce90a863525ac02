/*
 * Adapts a threshold drawing step to a one-argument function. invoke casts its argument to a
 * ContentDrawScope and passes it, with the stored direction, threshold and float state, to one of
 * two ThresholdExtKt draw routines chosen by classId. The float state is held by reference, so the
 * creator of this function and the draw routine share the same state object.
 */
package it.mediaset.rtiuikitcore.utils;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

public final class ThresholdDrawFunction implements Function1 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final ThresholdDirection direction;
    public final float threshold;
    public final MutableFloatState state;

    public ThresholdDrawFunction(ThresholdDirection thresholdDirection, float threshold, MutableFloatState mutableFloatState, int classId) {
        this.classId = classId;
        this.direction = thresholdDirection;
        this.threshold = threshold;
        this.state = mutableFloatState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        // Id 0 runs the gone variant. Every other id, not only 1, falls through to the clip
        // variant. Both branches return Unit.
        switch (this.classId) {
            case 0:
                ThresholdExtKt.drawGoneAbsoluteThreshold(this.direction, this.threshold, this.state, (ContentDrawScope) scope);
                return kotlin.Unit.INSTANCE;
            default:
                ThresholdExtKt.drawClipAbsoluteThreshold(this.direction, this.threshold, this.state, (ContentDrawScope) scope);
                return kotlin.Unit.INSTANCE;
        }
    }
}
