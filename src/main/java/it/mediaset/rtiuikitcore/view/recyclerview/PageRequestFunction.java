/*
 * Pairs a PageRecyclerView with the PageRequest that started a load. When the IPage arrives
 * through invoke(), doLoadPage receives the view, that same request and the page together.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

import it.mediaset.rtiuikitcore.PageRequest;
import it.mediaset.rtiuikitcore.model.graphql.IPage;

import kotlin.jvm.functions.Function1;

public final class PageRequestFunction implements Function1 {
    public final PageRequest request;
    public final PageRecyclerView recyclerView;

    public PageRequestFunction(PageRecyclerView recyclerView, PageRequest request) {
        this.request = request;
        this.recyclerView = recyclerView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object page) {
        // The emitted value is cast to IPage. Returning Unit marks the call as side-effect only.
        PageRecyclerView.doLoadPage(this.recyclerView, this.request, (IPage) page);
        return kotlin.Unit.INSTANCE;
    }
}
