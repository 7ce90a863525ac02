/*
 * Lets callers read either the scrolling status or the restore item count of a
 * PageUIHelperLazyListImpl later, through a no-argument callback.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import kotlin.jvm.functions.Function0;

public final class PageUIHelperLazyListScrollLambda implements Function0 {
    public final PageUIHelperLazyListImpl helper;
    public final int kind;

    public PageUIHelperLazyListScrollLambda(PageUIHelperLazyListImpl pageUIHelperLazyListImpl, int kind) {
        this.kind = kind;
        this.helper = pageUIHelperLazyListImpl;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the scrolling state. Kind 1 and every other kind both return the result
        // of restoreItemsCount.
        switch (this.kind) {
            case 0:
                return PageUIHelperLazyListImpl.isScrollingState(this.helper);
            case 1:
                return PageUIHelperLazyListImpl.restoreItemsCount(this.helper);
            default:
                return PageUIHelperLazyListImpl.restoreItemsCount(this.helper);
        }
    }
}
