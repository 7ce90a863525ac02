/*
 * Captures a UIKitViewHolder and, when invoked, asks PageAdapter for one of three results about
 * it: the loaded page index, the loaded page position or a recycled log message.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

import kotlin.jvm.functions.Function0;

public final class PageAdapterHolderAction implements Function0 {
    public final UIKitViewHolder holder;
    // Selects which lambda body invoke() runs.
    public final int id;

    public PageAdapterHolderAction(UIKitViewHolder holder, int kind) {
        this.id = kind;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 pick the index and position queries. Any other id yields the recycled
        // message.
        switch (id) {
            case 0:
                return PageAdapter.loadedPageIndexOf(holder);
            case 1:
                return PageAdapter.loadedPagePositionOf(holder);
            default:
                return PageAdapter.recycledLogMessage(holder);
        }
    }
}
