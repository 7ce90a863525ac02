/*
 * Concrete value class for PersonaFlowEvent. It holds a required event type, an optional list of
 * personas and an optional selected persona id, and it generates toString, equals and hashCode
 * from those three fields.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

/**
 * Autovalue implementation.
 */
final class AutoValue_PersonaFlowEvent extends PersonaFlowEvent {

    private final String eventType;
    private final List<Personas> personasList;
    private final String personaSelectedId;

    public AutoValue_PersonaFlowEvent(String eventType, @Nullable List<Personas> personasList, @Nullable String personaSelectedId) {
        // equals and hashCode dereference eventType directly, so a null value is rejected before
        // it can be stored.
        if (eventType == null) {
            throw new NullPointerException("Null eventType");
        }
        this.eventType = eventType;
        // The list reference is stored as given, without a copy, so later changes to that list
        // show up in personasList(), equals and hashCode.
        this.personasList = personasList;
        this.personaSelectedId = personaSelectedId;
    }

    @NonNull
    @Override
    public String eventType() {
        return eventType;
    }

    @Nullable
    @Override
    public List<Personas> personasList() {
        return personasList;
    }

    @Nullable
    @Override
    public String personaSelectedId() {
        return personaSelectedId;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null"; for example, type x with no list and
        // no id gives PersonaFlowEvent{eventType=x, personasList=null, personaSelectedId=null}.
        return "PersonaFlowEvent{"
                + "eventType=" + eventType
                + ", personasList=" + personasList
                + ", personaSelectedId=" + personaSelectedId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersonaFlowEvent) {
            PersonaFlowEvent that = (PersonaFlowEvent) o;
            // List equality follows the List contract, which compares the elements in order, so
            // the same personas in a different order do not match.
            return this.eventType.equals(that.eventType())
                    && ((this.personasList == null) ? (that.personasList() == null) : this.personasList.equals(that.personasList()))
                    && ((this.personaSelectedId == null) ? (that.personaSelectedId() == null) : this.personaSelectedId.equals(that.personaSelectedId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three fields by multiplying by 1000003 and XORing in each hash, with 0 for
        // null; int overflow wraps silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.eventType.hashCode();
        h$ *= 1000003;
        h$ ^= (this.personasList == null) ? 0 : this.personasList.hashCode();
        h$ *= 1000003;
        h$ ^= (this.personaSelectedId == null) ? 0 : this.personaSelectedId.hashCode();
        return h$;
    }
}
