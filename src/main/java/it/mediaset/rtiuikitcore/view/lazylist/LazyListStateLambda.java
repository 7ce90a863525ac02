package it.mediaset.rtiuikitcore.view.lazylist;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

/**
 * Deferred read of a LazyListState; value 0 reads the state and any other value asks whether it
 * can scroll forward.
 */
public final class LazyListStateLambda implements Function0 {
    public final LazyListState state;
    public final int value;

    public LazyListStateLambda(LazyListState lazyListState, int i) {
        this.value = i;
        this.state = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.value) {
            case 0:
                return PageHostLazyListImplKt.readLazyListState(this.state);
            default:
                return PageHostLazyListImplKt.canScrollForward(this.state);
        }
    }
}
