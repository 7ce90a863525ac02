/*
 * Supplies SpanStyleKt.d on every call.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    @Override
    public final Object invoke() {
        return SpanStyleKt.d;
    }
}
