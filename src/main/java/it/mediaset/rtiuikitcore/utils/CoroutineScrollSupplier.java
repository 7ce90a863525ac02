/*
 * Function0 that reads or builds one value from the stored Object, chosen by kind. It expects a
 * ScrollState for kind 0, an Exception for kind 1 and a String for any other kind. The stored
 * value must have the type its kind expects, or the cast in invoke throws.
 */
package it.mediaset.rtiuikitcore.utils;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class CoroutineScrollSupplier implements Function0 {

    public final Object value;
    // selects which call this instance forwards to
    public final int kind;

    public CoroutineScrollSupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return SafeScrollStateExtKt.getScrollValue((ScrollState) value);
            case 1: return it.mediaset.rtiuikitcore.utils.glide.GlideExtKt.stackTraceString((Exception) value);
            // Kind 2, and any value outside 0 and 1, reaches this branch.
            default: return LinkExtKt.buildNotUrlMessage((String) value);
        }
    }
}
