/*
 * Adapts a Kotlin Function1 into an RxJava Consumer, forwarding each emitted value together with
 * the stored callback to a static handler chosen by id. The callback's concrete class must agree
 * with that kind.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PageHostConsumer implements Consumer {
    public final Function1 callback;
    // Selects which lambda body accept() runs.
    public final int id;

    public PageHostConsumer(int kind, Function1 callback) {
        this.id = kind;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int kind = this.id;
        Function1 callback = this.callback;
        // Kinds 0 and 1 require a PageHostCallback and route subscription and page events. Any
        // other id expects a PageRequestFunction and requests the current page data; a callback of
        // the wrong class fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                PageHostRecyclerViewImpl.onSubscribeConsumer((PageHostCallback) callback, value);
                return;
            case 1:
                PageHostRecyclerViewImpl.onPageConsumer((PageHostCallback) callback, value);
                return;
            default:
                PageRecyclerView.requestCurrentPageData((PageRequestFunction) callback, value);
                return;
        }
    }
}
