/*
 * Wraps one Element as a no-argument Kotlin function whose invoke() builds an appearance message
 * through ManageElementsAppareanceStateOnScrollKt. The id fixed at construction chooses which
 * message is built.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

import it.mediaset.rtiuikitcore.view.Element;

import kotlin.jvm.functions.Function0;

public final class ElementSupplier implements Function0 {
    public final Element element;
    // Selects which lambda body invoke() runs.
    public final int id;

    public ElementSupplier(Element element, int kind) {
        this.id = kind;
        this.element = element;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds the entered message. Every other value, not just 1, falls through to the
        // last-visible variant.
        switch (id) {
            case 0:
                return ManageElementsAppareanceStateOnScrollKt.elementEnteredMessage(element);
            default:
                return ManageElementsAppareanceStateOnScrollKt.lastVisibleEnteredMessage(element);
        }
    }
}
