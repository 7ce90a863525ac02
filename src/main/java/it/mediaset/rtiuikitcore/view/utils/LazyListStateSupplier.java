/*
 * Captures a Compose LazyListState and a visibility threshold. LazyListStateUtilsKt later uses
 * them to compute either a bundle for the most visible item or the index of the currently shown
 * most visible item.
 */
package it.mediaset.rtiuikitcore.view.utils;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LazyListStateSupplier implements Function0 {
    public final float threshold;
    public final LazyListState state;
    // Selects which lambda body invoke() runs.
    public final int id;

    public LazyListStateSupplier(LazyListState state, float threshold, int kind) {
        this.id = kind;
        this.state = state;
        this.threshold = threshold;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The threshold is passed through unchanged. Kind 0 returns the bundle and any other kind
        // returns the index.
        switch (id) {
            case 0:
                return LazyListStateUtilsKt.findMostVisibleItemVisibilityBundle(state, threshold);
            default:
                return LazyListStateUtilsKt.findCurrentShownMostVisibleItemIndex(state, threshold);
        }
    }
}
