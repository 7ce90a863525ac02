/*
 * Used as an RxJava predicate and flat-map function over indices of fragment.personas. test
 * matches the stored persona by id, and apply writes it at the matched index.
 */
package it.mediaset.lab.login.kit.persona;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import it.mediaset.lab.sdk.internal.Personas;

/**
 * Finds the position of the updated persona in {@link PersonaSelectFragment} (by id) and, as a
 * function, replaces the persona at that position and rebuilds the grid.
 */
public final class PersonaIndexPredicate implements Predicate<Integer>, Function<Integer, CompletableSource> {
    public final PersonaSelectFragment fragment;
    public final Personas persona;

    public PersonaIndexPredicate(PersonaSelectFragment fragment, Personas persona) {
        this.fragment = fragment;
        this.persona = persona;
    }

    @Override
    public boolean test(Integer index) {
        // A persona with a null id never matches. The index must lie within the list, or get
        // throws.
        return persona.id() != null && persona.id().equals(fragment.personas.get(index).id());
    }

    @Override
    public CompletableSource apply(Integer index) {
        fragment.personas.set(index, persona);
        fragment.updateAdapter();
        // The update happens synchronously inside apply; the returned Completable is already
        // complete.
        return CompletableEmpty.INSTANCE;
    }
}
