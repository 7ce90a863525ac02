/*
 * Function1 that pairs a stored target with the argument given to invoke and forwards both to one
 * extension function chosen by kind. Target and argument are plain Objects cast per branch. The
 * creator must therefore store the type its kind expects, or invoke throws ClassCastException.
 */
package it.mediaset.rtiuikitcore.utils;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.core.util.Predicate;

import kotlin.jvm.functions.Function1;

public final class CommonExtFunction implements Function1 {

    public final Object target;
    // selects which call this instance forwards to
    public final int kind;

    public CommonExtFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: ComposeCommonExtKt.applyClipChildren((Shape) target, (GraphicsLayerScope) argument); return kotlin.Unit.INSTANCE;
            case 1: RememberedRef.setValueFromComponent2((RememberedRef) target, argument); return kotlin.Unit.INSTANCE;
            // The only branch that returns the callee's result; the other branches return Unit.
            case 2: return ListExtKt.testWithPredicate((Predicate) target, argument);
            // Kind 3, and any value outside 0 to 2, reaches this branch, which needs a
            // ContentDrawScope target and a DrawScope argument.
            default: ThresholdExtKt.drawClipAbsoluteThresholdScope((ContentDrawScope) target, (DrawScope) argument); return kotlin.Unit.INSTANCE;
        }
    }
}
