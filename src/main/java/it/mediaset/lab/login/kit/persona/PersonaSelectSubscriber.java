/*
 * Consumer for the edit-mode flag stream. Kind 0 handles the values, and every other kind discards
 * what it receives.
 */
package it.mediaset.lab.login.kit.persona;

import io.reactivex.functions.Consumer;

/**
 * Observer of the edit-mode flag of {@link PersonaSelectFragment}: kind 0 receives the flag and
 * makes the edit button toggle it, kind 1 receives errors, which are ignored.
 */
public final class PersonaSelectSubscriber implements Consumer {
    public final int kind;
    public final PersonaSelectFragment fragment;

    public PersonaSelectSubscriber(PersonaSelectFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                boolean editing = (Boolean) obj;
                if (fragment.editProfilesButton != null) {
                    fragment.editProfilesButton.setSelected(editing);
                    // The listener captures this emission's flag and sends its negation. Each new
                    // value replaces the listener, so clicks alternate between true and false.
                    // When there is no button, the value is dropped.
                    fragment.editProfilesButton.setOnClickListener(view -> fragment.loadingSubject.onNext(!editing));
                }
                return;
            default:
        }
    }
}
