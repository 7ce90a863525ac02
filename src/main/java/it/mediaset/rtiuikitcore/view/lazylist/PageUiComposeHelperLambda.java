/*
 * Defers removing a scroll listener from one of two page UI helper types until invoke runs, then
 * returns Unit.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import it.mediaset.rtiuikitcore.view.host.OnScrollListener;
import it.mediaset.rtiuikitcore.view.host.PageUiComposeHelper;

import kotlin.jvm.functions.Function0;

public final class PageUiComposeHelperLambda implements Function0 {
    public final PageUiComposeHelper helper;
    public final OnScrollListener onScrollListener;
    public final int kind;

    public PageUiComposeHelperLambda(PageUiComposeHelper pageUiComposeHelper, OnScrollListener onScrollListener, int kind) {
        this.kind = kind;
        this.helper = pageUiComposeHelper;
        this.onScrollListener = onScrollListener;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a PageUIHelperColumnImpl helper and passes the listener as a plain
        // OnScrollListener.
        switch (this.kind) {
            case 0:
                PageUIHelperColumnImpl.removeScrollOffsetListener((PageUIHelperColumnImpl) this.helper, this.onScrollListener);
                return kotlin.Unit.INSTANCE;
            default:
                // The lazy-list helper needs the listener to also be a ScrollOffsetListener, so a
                // plain OnScrollListener here throws ClassCastException.
                PageUIHelperLazyListImpl.removeScrollOffsetListener((PageUIHelperLazyListImpl) this.helper, (ScrollOffsetListener) this.onScrollListener);
                return kotlin.Unit.INSTANCE;
        }
    }
}
