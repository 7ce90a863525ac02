/*
 * Captures the complete argument set of a pager composable and replays it as a Function2 of
 * Composer and change flags. invoke forwards items, modifier, orientation, page count, offscreen
 * limit, spacing, padding, snap threshold, pager state, key provider, content and the three
 * captured flag integers. They go to either the general pager body or the horizontal pager body,
 * selected by classId. The same PagerState object is passed on every invocation.
 */
package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PagerComposable implements Function2 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final List items;
    public final Modifier modifier;
    public final Orientation orientation;
    public final int pageCount;
    public final int offscreenLimit;
    public final float pageSpacing;
    public final float contentPadding;
    public final float snapThreshold;
    public final PagerState pagerState;
    public final Function1 keyProvider;
    /**
     * Typed as the general Function. It must be a Function3 for id 0 and a Function4 for other
     * ids, which is checked only when invoke casts it.
     */
    public final Function content;
    public final int changed;
    /**
     * Two changed words are kept, and both are forwarded along with defaultFlags; none of them is
     * altered here.
     */
    public final int changed1;
    public final int defaultFlags;

    public PagerComposable(List list, Modifier modifier, Orientation orientation, int pageCount, int offscreenLimit, float pageSpacing, float contentPadding, float snapThreshold, PagerState pagerState, Function1 keyProvider, Function function, int changed, int changed1, int defaultFlags, int classId) {
        this.classId = classId;
        this.items = list;
        this.modifier = modifier;
        this.orientation = orientation;
        this.pageCount = pageCount;
        this.offscreenLimit = offscreenLimit;
        this.pageSpacing = pageSpacing;
        this.contentPadding = contentPadding;
        this.snapThreshold = snapThreshold;
        this.pagerState = pagerState;
        this.keyProvider = keyProvider;
        this.content = function;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Any id other than 0 runs the horizontal pager, and the stored orientation is still
        // passed through.
        switch (this.classId) {
            case 0:
                return PagerKt.Pager$lambda$0(this.items, this.modifier, this.orientation, this.pageCount, this.offscreenLimit, this.pageSpacing, this.contentPadding, this.snapThreshold, this.pagerState, this.keyProvider, (Function3) this.content, this.changed, this.changed1, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return PagerKt.HorizontalPager$lambda$10(this.items, this.modifier, this.orientation, this.pageCount, this.offscreenLimit, this.pageSpacing, this.contentPadding, this.snapThreshold, this.pagerState, this.keyProvider, (Function4) this.content, this.changed, this.changed1, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
