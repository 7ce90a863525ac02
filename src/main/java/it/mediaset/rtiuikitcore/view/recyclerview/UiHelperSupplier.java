/*
 * Defers a custom scroll restore on a PageUiHelperRecyclerViewImpl. When invoke() runs, the three
 * Integer values captured at construction are passed unchanged and in order to either the
 * item-position restore or the plain position restore.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

import kotlin.jvm.functions.Function0;

public final class UiHelperSupplier implements Function0 {
    public final PageUiHelperRecyclerViewImpl helper;
    /**
     * Boxed, so null can be stored, and this class forwards it without unboxing.
     */
    public final Integer first;
    public final Integer second;
    public final Integer third;
    // Selects which lambda body invoke() runs.
    public final int id;

    public UiHelperSupplier(PageUiHelperRecyclerViewImpl helper, Integer first, Integer second, Integer third, int kind) {
        this.id = kind;
        this.helper = helper;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 restores by item position and any other id restores the scroll position. Both
        // return Unit.
        switch (id) {
            case 0:
                PageUiHelperRecyclerViewImpl.onCustomRestoreScrollItemPosition(helper, first, second, third);
                return kotlin.Unit.INSTANCE;
            default:
                PageUiHelperRecyclerViewImpl.onCustomRestoreScrollPosition(helper, first, second, third);
                return kotlin.Unit.INSTANCE;
        }
    }
}
