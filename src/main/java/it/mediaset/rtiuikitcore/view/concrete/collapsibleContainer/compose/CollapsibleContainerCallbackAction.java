/*
 * Binds a container callback interactor to one of two drag-end handlers, chosen by the selector,
 * and runs that handler as a no-argument function.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.compose;

import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.CollapsibleContainerCallbackInteractor;

import kotlin.jvm.functions.Function0;

public final class CollapsibleContainerCallbackAction implements Function0 {
    // Chooses which action invoke() runs
    public final int selector;
    public final CollapsibleContainerCallbackInteractor interactor;

    public CollapsibleContainerCallbackAction(CollapsibleContainerCallbackInteractor interactor, int id) {
        this.selector = id;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls dragEndAction and every other value calls dragEndHandler. Both branches
        // return Unit.INSTANCE whatever the handler does.
        switch (this.selector) {
            case 0:
                CollapsibleContainerKt.dragEndAction(this.interactor);
                return kotlin.Unit.INSTANCE;
            default:
                CollapsibleContainerKt.dragEndHandler(this.interactor);
                return kotlin.Unit.INSTANCE;
        }
    }
}
