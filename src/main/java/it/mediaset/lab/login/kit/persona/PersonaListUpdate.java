/*
 * Changes the fragment's persona list for one delete or add result, then rebuilds the grid.
 */
package it.mediaset.lab.login.kit.persona;

import it.mediaset.lab.sdk.internal.Personas;

/**
 * Applies a backend result to the persona list of {@link PersonaSelectFragment}: mode 0 removes
 * the deleted persona, mode 1 appends the added one. The grid is rebuilt afterwards.
 */
public final class PersonaListUpdate implements Runnable {
    public final int mode;
    public final PersonaSelectFragment fragment;
    public final Personas persona;

    public PersonaListUpdate(PersonaSelectFragment fragment, Personas persona, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.persona = persona;
    }

    @Override
    public void run() {
        // Without a list there is nothing to change, so the grid is not rebuilt either.
        if (fragment.personas == null) {
            return;
        }
        switch (mode) {
            case 0:
                // Only the first persona with an equal id is removed. Breaking right after remove
                // also avoids stepping past the element that shifted into index i. A null id
                // removes nothing, but the grid is still rebuilt.
                for (int i = 0; i < fragment.personas.size(); i++) {
                    if (persona.id() != null && persona.id().equals(fragment.personas.get(i).id())) {
                        fragment.personas.remove(i);
                        break;
                    }
                }
                break;
            default:
                fragment.personas.add(persona);
                break;
        }
        fragment.updateAdapter();
    }
}
