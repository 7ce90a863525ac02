package it.mediaset.rtiuikitcore.view.lazylist;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

/**
 * Deferred read of a LazyListState; kind 0 reads the state and any other kind asks whether it
 * can scroll forward.
 */
public final class LazyListStateLambda implements Function0 {
    public final LazyListState state;
    public final int kind;

    public LazyListStateLambda(LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.state = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PageHostLazyListImplKt.readLazyListState(this.state);
            default:
                return PageHostLazyListImplKt.canScrollForward(this.state);
        }
    }
}
