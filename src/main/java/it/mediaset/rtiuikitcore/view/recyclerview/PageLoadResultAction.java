/*
 * Holds one untyped argument and produces a page-load result on invoke(). The argument is read as
 * a state Map for kind 0 or as an Exception for any other kind.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PageLoadResultAction implements Function0 {
    public final Object argument;
    // Selects which lambda body invoke() runs.
    public final int id;

    public PageLoadResultAction(Object argument, int kind) {
        this.id = kind;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The argument's type is checked only by these casts, so a mismatch surfaces as
        // ClassCastException when invoked.
        switch (id) {
            case 0:
                return PageAdapter.stateMapUpdatedMessage((Map) argument);
            default:
                return PageRecyclerView.markPageLoadFailed((Exception) argument);
        }
    }
}
