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

/**
 * Function2 for pager composables; id 0 expects content as a Function3 for Pager, others a
 * Function4 for HorizontalPager.
 */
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
    public final Function content;
    public final int changed;
    /**
     * A second changed-flags word; both are forwarded as given.
     */
    public final int changed1;
    public final int defaultFlags;

    public PagerComposable(List list, Modifier modifier, Orientation orientation, int i, int i2, float f, float f2, float f3, PagerState pagerState, Function1 function1, Function function, int i3, int i4, int i5, int i6) {
        this.classId = i6;
        this.items = list;
        this.modifier = modifier;
        this.orientation = orientation;
        this.pageCount = i;
        this.offscreenLimit = i2;
        this.pageSpacing = f;
        this.contentPadding = f2;
        this.snapThreshold = f3;
        this.pagerState = pagerState;
        this.keyProvider = function1;
        this.content = function;
        this.changed = i3;
        this.changed1 = i4;
        this.defaultFlags = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return PagerKt.Pager$lambda$0(this.items, this.modifier, this.orientation, this.pageCount, this.offscreenLimit, this.pageSpacing, this.contentPadding, this.snapThreshold, this.pagerState, this.keyProvider, (Function3) this.content, this.changed, this.changed1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PagerKt.HorizontalPager$lambda$10(this.items, this.modifier, this.orientation, this.pageCount, this.offscreenLimit, this.pageSpacing, this.contentPadding, this.snapThreshold, this.pagerState, this.keyProvider, (Function4) this.content, this.changed, this.changed1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
