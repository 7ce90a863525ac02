/*
 * Wraps a click function and a top-level comment into a no-argument action that forwards both to
 * one of two comment extension handlers.
 */
package it.mediaset.rtiuikitnews.view.compose.container;

import it.mediaset.rtiuikitnews.view.util.Comment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Top-level comment action; mode selects which handler runs.
public final class CommentsActionLambda implements Function0 {
    /**
     * Supplied by the caller; 0 routes to the click handler and any other value to the selected
     * handler.
     */
    public final int mode;
    public final Function1 function;
    public final Comment.TopLevel level;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return CommentsExtKt.onTopLevelClick(function, level);

            default:
                return CommentsExtKt.onTopLevelSelected(function, level);
        }
    }

    public CommentsActionLambda(final Function1 function, final Comment.TopLevel level, final int mode) {
        this.mode = mode;
        this.function = function;
        this.level = level;
    }
}
