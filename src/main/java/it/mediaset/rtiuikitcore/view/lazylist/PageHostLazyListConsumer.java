/*
 * Adapts an RxJava Consumer to page-rendering handlers. Each received value goes, with the stored
 * callback, to the static method that the kind selects.
 */
package it.mediaset.rtiuikitcore.view.lazylist;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PageHostLazyListConsumer implements Consumer {
    public final Function1 callback;
    public final int kind;

    public PageHostLazyListConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // The callback is cast to PageHostLazyListLambda, so any other Function1 throws
        // ClassCastException on the first value.
        switch (this.kind) {
            case 0:
                PageHostLazyListImpl.renderPageSubscribeConsumer((PageHostLazyListLambda) this.callback, value);
                return;
            default:
                PageHostLazyListImpl.renderPagePageConsumer((PageHostLazyListLambda) this.callback, value);
                return;
        }
    }
}
