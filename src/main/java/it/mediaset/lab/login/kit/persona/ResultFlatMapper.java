/*
 * Goes back to the dialog's select screen, then hands the result to the constructor function,
 * whose output must be a CompletableSource.
 */
package it.mediaset.lab.login.kit.persona;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Maps a backend result to the list update of the select screen: goes back to the select screen
 * of the dialog, listens to its events again, then runs the update built by the handler.
 */
public final class ResultFlatMapper implements Function<Object, CompletableSource> {
    public final PersonaDialogFragment dialog;
    public final Function constructor;

    public ResultFlatMapper(PersonaDialogFragment dialog, Function constructor) {
        this.dialog = dialog;
        this.constructor = constructor;
    }

    @Override
    public CompletableSource apply(Object persona) throws Exception {
        // With flags 0 the named entry itself stays on the stack. Only when something was popped
        // does the dialog start observing the current fragment's events again.
        if (dialog.getChildFragmentManager().popBackStackImmediate("PersonaSelectFragment", 0)) {
            dialog.observeEvents(dialog.getCurrentPersonaFragment());
        }
        return (CompletableSource) constructor.apply(persona);
    }
}
