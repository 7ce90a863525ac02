package it.mediaset.rtiuikitcore.view.recyclerview;

import kotlin.jvm.functions.Function0;

/**
 * Holds one view holder and an id, so a single class can stand in for three different no-argument
 * lambdas.
 */
public final class PageAdapterHolderAction implements Function0 {
    public final UIKitViewHolder holder;
    // Selects which lambda body invoke() runs.
    public final int id;

    public PageAdapterHolderAction(UIKitViewHolder uIKitViewHolder, int kind) {
        this.id = kind;
        this.holder = uIKitViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.id;
        UIKitViewHolder uIKitViewHolder = this.holder;
        // Any id other than 0 or 1 falls through to the default branch, so an unexpected id still
        // runs the third body.
        switch (kind) {
            case 0:
                return PageAdapter.loadedPageIndexOf(uIKitViewHolder);
            case 1:
                return PageAdapter.loadedPagePositionOf(uIKitViewHolder);
            default:
                return PageAdapter.recycledLogMessage(uIKitViewHolder);
        }
    }
}
