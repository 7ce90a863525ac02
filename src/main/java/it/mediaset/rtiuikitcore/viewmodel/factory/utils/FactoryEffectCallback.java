/*
 * One-argument Kotlin function for Compose callbacks around factory rendering. Kinds 0 and 1 take
 * a DisposableEffectScope and pass two FactoryHelpers to a dispose-effect registration. Any other
 * kind takes LayoutCoordinates and calls updateFactoryNameSize$lambda$3$lambda$2$lambda$1 with a
 * Density and a MutableState.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;

import kotlin.jvm.functions.Function1;

public final class FactoryEffectCallback implements Function1 {
    /**
     * Either a FactoryHelper or a Density, depending on id. second is likewise either a
     * FactoryHelper or a MutableState.
     */
    public final Object first;
    public final Object second;
    // Selects which lambda body invoke() runs.
    public final int id;

    public FactoryEffectCallback(int kind, Object first, Object second) {
        this.id = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Kind 0 calls registerHelperDisposeEffect and kind 1 its ForDraw counterpart, both
        // receiving the scope as their last argument. Any other id treats the argument as
        // LayoutCoordinates.
        switch (id) {
            case 0:
                return FactoryExtsKt.registerHelperDisposeEffect((FactoryHelper) first, (FactoryHelper) second, (DisposableEffectScope) argument);
            case 1:
                return FactoryExtsKt.registerHelperDisposeEffectForDraw((FactoryHelper) first, (FactoryHelper) second, (DisposableEffectScope) argument);
            default:
                return FactoryExtsKt.updateFactoryNameSize$lambda$3$lambda$2$lambda$1((Density) first, (MutableState) second, (LayoutCoordinates) argument);
        }
    }
}
