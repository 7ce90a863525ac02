/*
 * Captures every argument of a flow layout composable so it can be rerun as a Function2 of
 * Composer and change flags. invoke passes the stored modifier, size mode, alignments, spacings,
 * content and captured flags to either the row or the column entry point, selected by classId. It
 * appends the Composer and the unboxed flags integer. The captured values stay fixed across
 * invocations; only the composer and flags supplied by the caller differ.
 */
package it.mediaset.rtiuikitcore.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class FlowLayoutComposable implements Function2 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Modifier modifier;
    public final SizeMode sizeMode;
    public final MainAxisAlignment mainAxisAlignment;
    public final float mainAxisSpacing;
    public final FlowCrossAxisAlignment crossAxisAlignment;
    public final float crossAxisSpacing;
    public final MainAxisAlignment lastLineMainAxisAlignment;
    /**
     * Child content, passed through to the layout body without being invoked here.
     */
    public final Function2 content;
    /**
     * Both flag integers from the original call are forwarded unchanged on every invoke. They sit
     * alongside the new flags value the caller supplies.
     */
    public final int changed;
    public final int defaultFlags;

    public FlowLayoutComposable(Modifier modifier, SizeMode sizeMode, MainAxisAlignment mainAxisAlignment, float mainAxisSpacing, FlowCrossAxisAlignment flowCrossAxisAlignment, float crossAxisSpacing, MainAxisAlignment mainAxisAlignment2, Function2 content, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.sizeMode = sizeMode;
        this.mainAxisAlignment = mainAxisAlignment;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisAlignment = flowCrossAxisAlignment;
        this.crossAxisSpacing = crossAxisSpacing;
        this.lastLineMainAxisAlignment = mainAxisAlignment2;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Id 0 lays out a row and any other id lays out a column with the same arguments.
        // changedFlags must be a boxed Integer, or the unboxing cast fails.
        switch (this.classId) {
            case 0:
                return FlowLayoutExtKt.FlowRow$lambda$0(this.modifier, this.sizeMode, this.mainAxisAlignment, this.mainAxisSpacing, this.crossAxisAlignment, this.crossAxisSpacing, this.lastLineMainAxisAlignment, this.content, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return FlowLayoutExtKt.FlowColumn$lambda$1(this.modifier, this.sizeMode, this.mainAxisAlignment, this.mainAxisSpacing, this.crossAxisAlignment, this.crossAxisSpacing, this.lastLineMainAxisAlignment, this.content, this.changed, this.defaultFlags, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
