/*
 * Captures a PageRecyclerView and, on invoke(), returns one of three results chosen by id: an exit
 * message for the first visible element, an exit message for the last visible element, or the
 * result of createElementStateMapHelper.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

import kotlin.jvm.functions.Function0;

public final class PageRecyclerViewSupplier implements Function0 {
    public final PageRecyclerView recyclerView;
    // Selects which lambda body invoke() runs.
    public final int id;

    public PageRecyclerViewSupplier(PageRecyclerView recyclerView, int kind) {
        this.id = kind;
        this.recyclerView = recyclerView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 targets the first visible element and kind 1 the last. Every other id, including
        // negatives, goes to the helper factory.
        switch (id) {
            case 0:
                return ManageElementsAppareanceStateOnScrollKt.firstVisibleExitMessage(recyclerView);
            case 1:
                return ManageElementsAppareanceStateOnScrollKt.lastVisibleExitMessage(recyclerView);
            default:
                return PageRecyclerView.createElementStateMapHelper(recyclerView);
        }
    }
}
