/*
 * Bridges a PageHostRecyclerViewImpl into a one-argument Kotlin function used around page data
 * requests. Kind 0 handles the subscription Disposable, any other kind handles the delivered
 * IPage, and both return Unit.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

import io.reactivex.disposables.Disposable;

import it.mediaset.rtiuikitcore.model.graphql.IPage;

import kotlin.jvm.functions.Function1;

public final class PageHostCallback implements Function1 {
    public final PageHostRecyclerViewImpl host;
    // Selects which lambda body invoke() runs.
    public final int id;

    public PageHostCallback(PageHostRecyclerViewImpl host, int kind) {
        this.id = kind;
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument is cast according to the kind. Passing an IPage to a kind 0 instance, or a
        // Disposable to any other kind, throws ClassCastException.
        switch (id) {
            case 0:
                PageHostRecyclerViewImpl.requestPageDataOnSubscribe(host, (Disposable) value);
                return kotlin.Unit.INSTANCE;
            default:
                PageHostRecyclerViewImpl.requestPageDataOnPage(host, (IPage) value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
