package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Function2 for the grid composables; id 0 needs content to be a Function4 for GridIndexed, any
 * other id needs a Function3 for Grid.
 */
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
    public final Function content;
    public final int changed;
    public final int defaultFlags;

    public GridComposable(Modifier modifier, float f, int i, List list, boolean z, boolean z2, boolean z3, float f2, Function function, int i2, int i3, int i4) {
        this.classId = i4;
        this.modifier = modifier;
        this.horizontalSpacing = f;
        this.columnCount = i;
        this.items = list;
        this.fillLastRow = z;
        this.wrapContent = z2;
        this.reverseOrder = z3;
        this.verticalSpacing = f2;
        this.content = function;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return GridKt.GridIndexed$lambda$4(this.modifier, this.horizontalSpacing, this.columnCount, this.items, this.fillLastRow, this.wrapContent, this.reverseOrder, this.verticalSpacing, (Function4) this.content, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GridKt.Grid$lambda$7(this.modifier, this.horizontalSpacing, this.columnCount, this.items, this.fillLastRow, this.wrapContent, this.reverseOrder, this.verticalSpacing, (Function3) this.content, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
