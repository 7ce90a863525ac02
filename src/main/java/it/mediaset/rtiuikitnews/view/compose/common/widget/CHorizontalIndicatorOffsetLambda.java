/*
 * Turns a tap Offset into one of two indicator-list handlers. Both handlers get the same captured
 * items, callback, list state, coroutine scope and integer state. The constructors differ only in
 * the order of their first two parameters, and that order alone fixes mode: items first gives mode
 * 1 (select next), callback first gives mode 0 (select previous).
 */
package it.mediaset.rtiuikitnews.view.compose.common.widget;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Offset handler for the indicator list; the constructor used picks which handler runs.
public final class CHorizontalIndicatorOffsetLambda implements Function1 {
    /**
     * Set only by the constructors to 0 or 1; any value other than 0 falls through to the next
     * handler.
     */
    public final int mode;
    public final List items;
    public final Function1 callback;
    public final LazyListState listState;
    public final CoroutineScope scope;
    public final MutableIntState offsetState;

    @Override
    public final Object invoke(final Object p0) {
        switch (mode) {
            case 0:
                // The argument is cast to Offset, so invoking with any other type throws
                // ClassCastException.
                return CHorizontalIndicatorListKt$CHorizontalIndicatorList$2$1$1.onTapSelectPrevious(items, callback, listState, scope, offsetState, (Offset) p0);

            default:
                return CHorizontalIndicatorListKt$CHorizontalIndicatorList$2$3$1.onTapSelectNext(items, callback, listState, scope, offsetState, (Offset) p0);
        }
    }

    /**
     * List comes before Function1 here, and that is the only way callers reach mode 1. Passing the
     * callback first resolves to the other overload and the previous handler.
     */
    public CHorizontalIndicatorOffsetLambda(final List items, final Function1 callback, final LazyListState listState, final CoroutineScope scope, final MutableIntState offsetState) {
        this.mode = 1;
        this.items = items;
        this.callback = callback;
        this.listState = listState;
        this.scope = scope;
        this.offsetState = offsetState;
    }

    public CHorizontalIndicatorOffsetLambda(final Function1 callback, final List items, final LazyListState listState, final CoroutineScope scope, final MutableIntState offsetState) {
        this.mode = 0;
        this.callback = callback;
        this.items = items;
        this.listState = listState;
        this.scope = scope;
        this.offsetState = offsetState;
    }
}
