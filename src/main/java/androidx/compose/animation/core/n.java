/*
 * Bundles three single-argument callbacks behind one Function1, chosen by the kind in a, all
 * sharing the float b as a scale. Kind 0 is a per-frame callback: it turns a frame time into a
 * scaled play time for a Transition and writes it into that transition's snapshot states. Kind 1
 * scales an incoming Size and stores it in a MutableState only when the result differs. Any other
 * kind draws a background gradient from a captured color list.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import it.mediaset.rtiuikitcore.view.common.CommonModifierExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

// Shared single-argument lambda: a selects the body, b is the captured scale factor, c the captured value.
public final class n implements Function1 {
    public final int a;
    public final float b;
    public final Object c;

    public n(float scale, int kind, Object captured) {
        a = kind;
        b = scale;
        c = captured;
    }

    /**
     * Always builds the frame callback, kind 0.
     */
    public n(Transition transition, float scale) {
        a = 0;
        this.c = transition;
        this.b = scale;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0: {
                Transition transition = (Transition) this.c;
                long frameTimeNanos = (Long) arg;
                // When transition.h() returns true the whole frame is ignored, so the start time
                // and play time keep their previous values.
                boolean skipFrame = transition.h();
                MutableLongState startTimeNanos = transition.g;
                if (!skipFrame) {
                    SnapshotMutableLongStateImpl startTime = (SnapshotMutableLongStateImpl) startTimeNanos;
                    // The first frame sets the start time and marks the transition as running
                    if (startTime.b() == Long.MIN_VALUE) {
                        ((SnapshotMutableLongStateImpl) startTimeNanos).v(frameTimeNanos);
                        MutableState running = transition.a.a;
                        ((SnapshotMutableStateImpl) running).setValue(Boolean.TRUE);
                    }
                    // Play time is measured from the first frame seen. For example, a start of
                    // 1_000_000 ns and a frame at 17_000_000 ns give 16_000_000 ns.
                    long playTimeNanos = frameTimeNanos - startTime.b();
                    float scale = this.b;
                    // A zero scale skips the division, avoiding a divide by zero, and leaves the
                    // play time unscaled. With scale 2, the 16_000_000 ns above becomes 8_000_000
                    // ns after rounding.
                    if (scale != 0.0F) {
                        playTimeNanos = MathKt.roundToLong((double) playTimeNanos / scale);
                    }
                    // f receives the play time only while transition.b is null. i is called in
                    // both cases, with a flag that is true only for a zero scale.
                    if (transition.b == null) {
                        ((SnapshotMutableLongStateImpl) transition.f).v(playTimeNanos);
                    }
                    transition.i(playTimeNanos, scale == 0.0F);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = (MutableState) this.c;
                Size size = (Size) arg;
                float scale = this.b;
                // Width sits in the high 32 bits of the packed Size and height in the low 32 bits,
                // and both are multiplied by the scale. For example, 100 x 50 with scale 2 gives
                // 200 x 100.
                float width = Float.intBitsToFloat((int) (size.a >> 32)) * scale;
                float height = Float.intBitsToFloat((int) (size.a & 4294967295L)) * scale;
                // The state is written only when either scaled dimension differs from the stored
                // one, so an equal size causes no state write.
                if (Float.intBitsToFloat((int) (((Size) mutableState.getValue()).a >> 32)) != width
                        || Float.intBitsToFloat((int) (((Size) mutableState.getValue()).a & 4294967295L)) != height) {
                    // Packs width into the high and height into the low 32 bits
                    long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
                    mutableState.setValue(new Size(packed));
                }
                return Unit.INSTANCE;
            }
            default: {
                List colors = (List) this.c;
                DrawScope drawScope = (DrawScope) arg;
                // In the default kind, the scale and the captured color list go to the gradient
                // drawing helper, whose result is returned.
                return CommonModifierExtKt.drawBackgroundGradient$lambda$2$lambda$1(this.b, colors, drawScope);
            }
        }
    }
}
