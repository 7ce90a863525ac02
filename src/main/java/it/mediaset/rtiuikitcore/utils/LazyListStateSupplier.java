/*
 * Function0 that reads one value from the stored LazyListState, chosen by kind. The read happens
 * when invoke runs, not when the supplier is built.
 */
package it.mediaset.rtiuikitcore.utils;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListStateSupplier implements Function0 {

    public final LazyListState state;
    // selects which value this instance reads
    public final int kind;

    public LazyListStateSupplier(LazyListState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return SafeLazyListStateExtKt.getMeasuredCounts(state);
            case 1: return LazyListExtKt.getFirstVisibleIndex(state);
            // Kind 2, and any value outside 0 and 1, lands here.
            default: return LazyListExtKt.getScrollOffset(state);
        }
    }
}
