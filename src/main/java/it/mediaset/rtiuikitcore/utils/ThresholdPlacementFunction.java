/*
 * Adapts the capture of a threshold bound to a one-argument function over LayoutCoordinates.
 * invoke passes the stored direction and float state, plus the cast coordinates, to one of two
 * ThresholdExtKt capture routines picked by classId. The state is held by reference, so whatever
 * the routine stores lands in the caller's MutableFloatState.
 */
package it.mediaset.rtiuikitcore.utils;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class ThresholdPlacementFunction implements Function1 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final ThresholdDirection direction;
    public final MutableFloatState state;

    public ThresholdPlacementFunction(ThresholdDirection thresholdDirection, MutableFloatState mutableFloatState, int classId) {
        this.classId = classId;
        this.direction = thresholdDirection;
        this.state = mutableFloatState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object coordinates) {
        // Id 0 captures the gone bound and any other id captures the clip bound. An argument that
        // is not a LayoutCoordinates fails the cast with ClassCastException.
        switch (this.classId) {
            case 0:
                ThresholdExtKt.captureGoneAbsoluteThresholdBound(this.direction, this.state, (LayoutCoordinates) coordinates);
                return kotlin.Unit.INSTANCE;
            default:
                ThresholdExtKt.captureClipAbsoluteThresholdBound(this.direction, this.state, (LayoutCoordinates) coordinates);
                return kotlin.Unit.INSTANCE;
        }
    }
}
