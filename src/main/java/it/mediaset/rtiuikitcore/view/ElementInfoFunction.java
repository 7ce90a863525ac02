/*
 * Dispatches a one-argument callback bound to an Element. Id 0 receives an AdditionalInfo,
 * forwards it to Element.onSavedHeight and returns Unit. Ids 1 and above receive a
 * DisposableEffectScope and return whatever the FactoryExtsKt dispose-effect helper returns.
 */
package it.mediaset.rtiuikitcore.view;

import androidx.compose.runtime.DisposableEffectScope;

import it.mediaset.rtiuikitcore.AdditionalInfo;
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.FactoryExtsKt;

import kotlin.jvm.functions.Function1;

public final class ElementInfoFunction implements Function1 {
    // Selects which lambda body invoke runs.
    public final int classId;
    public final Element element;

    public ElementInfoFunction(Element element, int classId) {
        this.classId = classId;
        this.element = element;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Any id other than 0 or 1 takes the plain element-effect branch, not only id 2.
        switch (this.classId) {
            case 0:
                Element.onSavedHeight(this.element, (AdditionalInfo) argument);
                return kotlin.Unit.INSTANCE;
            case 1:
                return FactoryExtsKt.disposeDrawnElementEffect(this.element, (DisposableEffectScope) argument);
            default:
                return FactoryExtsKt.disposeElementEffect(this.element, (DisposableEffectScope) argument);
        }
    }
}
