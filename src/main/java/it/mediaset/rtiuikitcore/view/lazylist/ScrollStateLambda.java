/*
 * Reads a captured Compose ScrollState later, through a no-argument callback. Kind 0 returns the
 * result of readScrollState and any other kind returns the result of canScrollForward.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateLambda implements Function0 {
    public final ScrollState state;
    public final int kind;

    public ScrollStateLambda(ScrollState scrollState, int kind) {
        this.kind = kind;
        this.state = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PageHostLazyListImplKt.readScrollState(this.state);
            default:
                return PageHostLazyListImplKt.canScrollForward(this.state);
        }
    }
}
