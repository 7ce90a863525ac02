/*
 * Packs five two-argument callbacks from the text flow code into one Function2 that holds no
 * captured state. The kind selects the callback, and each branch casts both arguments to that
 * callback's parameter types.
 */
package it.mediaset.rtiuikitnews.view.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function2;

public final class TextFlowFunction2 implements Function2 {
    // Selects which text flow callback runs on invoke.
    public final int kind;

    public TextFlowFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 expect a Composer and a boxed Integer, while kinds 2, 3 and the default
        // expect two TextLayoutResult values. Passing the other pair of types throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$TextFlowKt.defaultObstacleContent((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$TextFlowKt.defaultTextContent((Composer) obj, (Integer) obj2);
            case 2:
                return TextFlowCanvasKt.defaultOnTextLayout((TextLayoutResult) obj, (TextLayoutResult) obj2);
            case 3:
                // Kind 3 and the default both call into TextFlowKt, one the plain layout callback
                // and one the annotated one, while kind 2 goes to TextFlowCanvasKt instead.
                return TextFlowKt.defaultOnTextLayout((TextLayoutResult) obj, (TextLayoutResult) obj2);
            default:
                return TextFlowKt.defaultOnAnnotatedTextLayout((TextLayoutResult) obj, (TextLayoutResult) obj2);
        }
    }
}
