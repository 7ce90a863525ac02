/*
 * Captures the full argument set of a grid composable so it can be replayed as a Function2 of
 * Composer and change flags. invoke forwards the stored modifier, spacings, column count, item
 * list, three boolean options, content and captured flags to either the indexed or the plain grid
 * body, chosen by classId. The caller's Composer and unboxed flags are appended. The content field
 * is typed as the general Function so one class can hold both content shapes.
 */
package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class GridComposable implements Function2 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Modifier modifier;
    public final float horizontalSpacing;
    public final int columnCount;
    public final List items;
    public final boolean fillLastRow;
    public final boolean wrapContent;
    public final boolean reverseOrder;
    public final float verticalSpacing;
    /**
     * Must be a Function4 for id 0 and a Function3 otherwise. A mismatch fails the cast at invoke,
     * not at construction.
     */
    public final Function content;
    public final int changed;
    /**
     * Captured flags from the original call, forwarded unchanged each time and kept separate from
     * the per-call changedFlags argument.
     */
    public final int defaultFlags;

    public GridComposable(Modifier modifier, float horizontalSpacing, int columnCount, List list, boolean fillLastRow, boolean wrapContent, boolean reverseOrder, float verticalSpacing, Function function, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.horizontalSpacing = horizontalSpacing;
        this.columnCount = columnCount;
        this.items = list;
        this.fillLastRow = fillLastRow;
        this.wrapContent = wrapContent;
        this.reverseOrder = reverseOrder;
        this.verticalSpacing = verticalSpacing;
        this.content = function;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Id 0 runs the indexed grid and any other id runs the plain grid.
        switch (this.classId) {
            case 0:
                return GridKt.GridIndexed$lambda$4(this.modifier, this.horizontalSpacing, this.columnCount, this.items, this.fillLastRow, this.wrapContent, this.reverseOrder, this.verticalSpacing, (Function4) this.content, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return GridKt.Grid$lambda$7(this.modifier, this.horizontalSpacing, this.columnCount, this.items, this.fillLastRow, this.wrapContent, this.reverseOrder, this.verticalSpacing, (Function3) this.content, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
