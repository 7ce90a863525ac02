/*
 * Replays one of three container composables as a Function2 of Composer and change flags, keeping
 * their captured arguments in shared fields. The general constructor takes a direction enum, a
 * content function and an explicit classId for the two threshold containers. The ingredients
 * constructor fixes id 2 and stores a ColorSchema in the direction slot and an IngredientsList in
 * the content slot. invoke casts those slots back per branch and adds the caller's Composer and
 * unboxed flags.
 */
package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.item.IngredientsList;
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.utils.ThresholdDirection;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IngredientsListsParagraphSubHelperKt;

import java.io.Serializable;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ThresholdContainerComposable implements Function2 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final int changed;
    public final int defaultFlags;
    public final Modifier modifier;
    public final float threshold;
    /**
     * Typed as Serializable so it can hold either a direction enum or a ColorSchema; which one
     * depends on classId.
     */
    public final Serializable direction;
    public final Object content;

    /**
     * The threshold uses the same field as the other branches and is passed to the ingredients
     * call after the list.
     */
    public ThresholdContainerComposable(Modifier modifier, ColorSchema colorSchema, IngredientsList ingredientsList, float threshold, int changed, int defaultFlags) {
        this.classId = 2;
        this.modifier = modifier;
        this.direction = colorSchema;
        this.content = ingredientsList;
        this.threshold = threshold;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Id 0 expects a ThresholdSizeDirection and a Function3 as content, and id 1 expects a
        // ThresholdDirection and a Function2. Every other id goes to the ingredients branch.
        switch (this.classId) {
            case 0:
                return AbsoluteSizeThresholdContainerKt.AbsoluteSizeThresholdContainer$lambda$21(this.modifier, this.threshold, (ThresholdSizeDirection) this.direction, (Function3) this.content, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return ClipAbsoluteThresholdContainerKt.ClipAbsoluteThresholdContainer$lambda$4(this.modifier, this.threshold, (ThresholdDirection) this.direction, (Function2) this.content, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return IngredientsListsParagraphSubHelperKt.IngredientsContentParagraphSubHelper$lambda$1(this.modifier, (ColorSchema) this.direction, (IngredientsList) this.content, this.threshold, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }

    /**
     * Callers pass 0 or 1 here, with the enum and function that match that branch. Any other id
     * selects the ingredients branch, which needs a ColorSchema and an IngredientsList instead.
     */
    public ThresholdContainerComposable(Modifier modifier, float threshold, Enum direction, Function function, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.threshold = threshold;
        this.direction = direction;
        this.content = function;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
