/*
 * Packs the inputs of one of two draw lambdas into shared generic fields and replays them on
 * invoke. Each constructor fixes both classId and the field layout. The threshold constructor sets
 * id 0 with a ThresholdSizeDirection, a MutableState and a MutableFloatState. The screen
 * constructor sets id 1 with a ScreenType, a SpecialRadialBackgroundMode and a List. invoke casts
 * the fields back to the types its branch expects, so the branch and the stored layout match.
 */
package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import it.mediaset.rtiuikitcore.view.lazylist.ScreenType;
import it.mediaset.rtiuikitnews.view.compose.util.LoadMoreKt;
import it.mediaset.rtiuikitnews.view.compose.util.SpecialRadialBackgroundMode;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentDrawFunction implements Function1 {
    // Selects which lambda body invoke runs.
    public final int classId;
    /**
     * Holds a ScreenType for id 1 or a ThresholdSizeDirection for id 0, so the common type is
     * Enum.
     */
    public final Enum mode;
    public final float dimension;
    public final Object primary;
    public final Object secondary;

    /**
     * Screen-layout variant. The background mode goes into primary and the list into secondary,
     * matching the casts in the default branch.
     */
    public ContentDrawFunction(ScreenType screenType, SpecialRadialBackgroundMode specialRadialBackgroundMode, float dimension, List list) {
        this.classId = 1;
        this.mode = screenType;
        this.primary = specialRadialBackgroundMode;
        this.dimension = dimension;
        this.secondary = list;
    }

    public ContentDrawFunction(ThresholdSizeDirection thresholdSizeDirection, float dimension, MutableState mutableState, MutableFloatState mutableFloatState) {
        this.classId = 0;
        this.mode = thresholdSizeDirection;
        this.dimension = dimension;
        this.primary = mutableState;
        this.secondary = mutableFloatState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        // Id 0 needs a ContentDrawScope argument, while the default branch needs only a DrawScope.
        switch (this.classId) {
            case 0:
                return AbsoluteSizeThresholdContainerKt.AbsoluteSizeThresholdContainer$lambda$19$lambda$18$lambda$17((ThresholdSizeDirection) this.mode, this.dimension, (MutableState) this.primary, (MutableFloatState) this.secondary, (ContentDrawScope) scope);
            default:
                return LoadMoreKt.drawPageLayout$lambda$0((ScreenType) this.mode, (SpecialRadialBackgroundMode) this.primary, this.dimension, (List) this.secondary, (DrawScope) scope);
        }
    }
}
