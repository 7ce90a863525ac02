/*
 * Produces a message from ComposableVisibilityPercentageKt on invoke(). The captured argument is
 * read either as a MutableState, for an orientation change, or as LayoutCoordinates, after global
 * positioning.
 */
package it.mediaset.rtiuikitcore.view.utils.visibility;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

public final class VisibilityStateSupplier implements Function0 {
    public final Object argument;
    // Selects which lambda body invoke() runs.
    public final int id;

    public VisibilityStateSupplier(Object argument, int kind) {
        this.id = kind;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 selects the orientation-change message and any other id the globally-positioned
        // one. The argument's runtime type must therefore follow the id.
        switch (id) {
            case 0:
                return ComposableVisibilityPercentageKt.orientationChangeMessage((MutableState) argument);
            default:
                return ComposableVisibilityPercentageKt.globallyPositionedMessage((LayoutCoordinates) argument);
        }
    }
}
