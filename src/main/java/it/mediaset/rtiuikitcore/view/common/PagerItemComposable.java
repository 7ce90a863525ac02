package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Function4 item adapter; the two branches read the integer from different argument slots: second
 * for id 0, first for others.
 */
public final class PagerItemComposable implements Function4 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Function3 content;

    public PagerItemComposable(Function3 content, int classId) {
        this.classId = classId;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // Here the index comes in second and the item first, the reverse of the pager
                // branch.
                return GridKt.GridIndexed$lambda$4$lambda$3(this.content, ((Integer) second).intValue(), first, (Composer) composer, ((Integer) changed).intValue());
            default:
                return PagerKt.Pager$lambda$0$lambda$15$lambda$14$lambda$11$lambda$10(this.content, ((Integer) first).intValue(), second, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
