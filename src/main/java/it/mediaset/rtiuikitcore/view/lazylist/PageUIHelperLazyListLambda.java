/*
 * Defers a scroll restore on a PageUIHelperLazyListImpl that uses three captured Integer values.
 * The restore runs only when invoke is called, and invoke returns Unit whichever kind is set.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import kotlin.jvm.functions.Function0;

public final class PageUIHelperLazyListLambda implements Function0 {
    public final PageUIHelperLazyListImpl helper;
    public final Integer third;
    public final int kind;
    public final Integer first;
    public final Integer second;

    public PageUIHelperLazyListLambda(PageUIHelperLazyListImpl pageUIHelperLazyListImpl, Integer first, Integer second, Integer third, int kind) {
        this.kind = kind;
        this.helper = pageUIHelperLazyListImpl;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The kind mapping is the reverse of the column variant's: kind 0 here restores the item
        // position, and any other kind restores the scroll position. The Integers are passed
        // unchecked, in stored order.
        switch (this.kind) {
            case 0:
                PageUIHelperLazyListImpl.restoreScrollItemPositionCallback(this.helper, this.first, this.second, this.third);
                return kotlin.Unit.INSTANCE;
            default:
                PageUIHelperLazyListImpl.restoreScrollPositionCallback(this.helper, this.first, this.second, this.third);
                return kotlin.Unit.INSTANCE;
        }
    }
}
