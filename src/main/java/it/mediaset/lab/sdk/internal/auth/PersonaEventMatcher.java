/*
 * Helpers around one PersonaEvent. As a predicate it keeps personas whose id differs from the
 * event's: kind 0 compares with the event's personaId, any other kind with its persona's id. As a
 * function it appends the event's persona to the given list in place and returns that same list.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

public final class PersonaEventMatcher implements Predicate, Function {
    public final int kind;
    public final PersonaEvent personaEvent;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ((List) obj).add(this.personaEvent.getPersona());
        return (List) obj;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        boolean booleanValue;
        switch (this.kind) {
            case 0:
                booleanValue = this.personaEvent.getPersonaId().equals(((Personas) obj).id());
                break;
            default:
                booleanValue = this.personaEvent.getPersona().id().equals(((Personas) obj).id());
                break;
        }
        return !booleanValue;
    }

    public PersonaEventMatcher(PersonaEvent personaEvent, int kind) {
        this.kind = kind;
        this.personaEvent = personaEvent;
    }
}
