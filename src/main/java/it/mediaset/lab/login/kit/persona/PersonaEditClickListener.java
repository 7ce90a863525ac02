/*
 * Handles the edit screen's buttons. Mode 0 sends NAVIGATE, which the dialog forwards before
 * dismissing. Any other mode sends SHOW_DELETE with the edited persona, so the dialog opens the
 * delete screen for it.
 */
package it.mediaset.lab.login.kit.persona;

import android.view.View;

public final class PersonaEditClickListener implements View.OnClickListener {
    public final int mode;
    public final PersonaEditFragment fragment;
    
    public PersonaEditClickListener(PersonaEditFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.getClass();
                PersonaScreenEvent result = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.NAVIGATE, null, null, null);
                fragment.events.onNext(result);
                return;
            default:
                PersonaScreenEvent event = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.SHOW_DELETE,
                        fragment.persona, null, null);
                fragment.events.onNext(event);
        }
    }
}
