/*
 * Immutable AutoValue event for the persona-selection flow. One factory sets only the event type.
 * The other always uses type "complete" and carries the persona list and the selected persona ID.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

@AutoValue
public abstract class PersonaFlowEvent {

    @NonNull
    public abstract String eventType();

    @Nullable
    public abstract List<Personas> personasList();

    @Nullable
    public abstract String personaSelectedId();

    /**
     * The persona list and selected ID are null for events made this way.
     */
    public static PersonaFlowEvent create(@NonNull String eventType) {
        return new AutoValue_PersonaFlowEvent(eventType, null, null);
    }

    public static PersonaFlowEvent create(List<Personas> personasList, String personaSelected) {
        return new AutoValue_PersonaFlowEvent("complete", personasList, personaSelected);
    }
}
