/*
 * Three-argument Kotlin function that takes a Modifier, a Composer and a changed value and
 * delegates to a composable helper. The captured state is used as either a ShownState or a
 * VisibilityPercentageState, depending on id.
 */
package it.mediaset.rtiuikitcore.view.utils.visibility;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class ComposableVisibilityFactory implements Function3 {
    /**
     * Untyped so that one class serves both state kinds. The cast in invoke() must match id.
     */
    public final Object state;
    // Selects which lambda body invoke() runs.
    public final int id;

    public ComposableVisibilityFactory(Object state, int kind) {
        this.id = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object modifier, Object composer, Object changed) {
        // Kind 0 expects a ShownState and any other id expects a VisibilityPercentageState. The
        // changed value is cast to Integer before delegation.
        switch (id) {
            case 0:
                return ComposableShownStateKt.composedShownState((ShownState) state, (Modifier) modifier, (Composer) composer, (Integer) changed);
            default:
                return ComposableVisibilityPercentageKt.composedVisibilityPercentage((VisibilityPercentageState) state, (Modifier) modifier, (Composer) composer, (Integer) changed);
        }
    }
}
