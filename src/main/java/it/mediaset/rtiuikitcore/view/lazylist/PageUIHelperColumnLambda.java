/*
 * Defers a scroll restore on a PageUIHelperColumnImpl that uses three captured Integer values. The
 * restore runs only when invoke is called, and invoke returns Unit whichever kind is set.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import kotlin.jvm.functions.Function0;

public final class PageUIHelperColumnLambda implements Function0 {
    public final PageUIHelperColumnImpl helper;
    public final Integer third;
    public final int kind;
    public final Integer first;
    public final Integer second;

    public PageUIHelperColumnLambda(PageUIHelperColumnImpl pageUIHelperColumnImpl, Integer first, Integer second, Integer third, int kind) {
        this.kind = kind;
        this.helper = pageUIHelperColumnImpl;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Kind 0 routes to restoreScrollPositionCallback and any other kind routes to
        // restoreScrollItemPositionCallback. The three boxed Integers are passed unchecked, in the
        // order they were stored.
        switch (this.kind) {
            case 0:
                PageUIHelperColumnImpl.restoreScrollPositionCallback(this.helper, this.first, this.second, this.third);
                return kotlin.Unit.INSTANCE;
            default:
                PageUIHelperColumnImpl.restoreScrollItemPositionCallback(this.helper, this.first, this.second, this.third);
                return kotlin.Unit.INSTANCE;
        }
    }
}
