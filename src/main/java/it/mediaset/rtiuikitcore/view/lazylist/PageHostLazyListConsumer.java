package it.mediaset.rtiuikitcore.view.lazylist;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx Consumer that forwards each emitted item to the callback held here.
 */
public final class PageHostLazyListConsumer implements Consumer {
    public final Function1 callback;
    public final int value;

    public PageHostLazyListConsumer(int i, Function1 function1) {
        this.value = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches cast the callback to PageHostLazyListLambda, so any other Function1 throws
        // ClassCastException.
        switch (this.value) {
            case 0:
                PageHostLazyListImpl.renderPageSubscribeConsumer((PageHostLazyListLambda) this.callback, obj);
                return;
            default:
                PageHostLazyListImpl.renderPagePageConsumer((PageHostLazyListLambda) this.callback, obj);
                return;
        }
    }
}
