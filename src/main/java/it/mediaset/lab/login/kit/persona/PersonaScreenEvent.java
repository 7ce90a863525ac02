package it.mediaset.lab.login.kit.persona;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import io.reactivex.subjects.SingleSubject;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

/**
 * Events sent by persona screens to {@link PersonaDialogFragment}.
 */
@AutoValue
abstract class PersonaScreenEvent {

    @NonNull
    public abstract Kind kind();

    /**
     * Set for SHOW_EDIT, SHOW_DELETE and DELETE; null for ABORT, SHOW_ADD and NAVIGATE.
     */
    @Nullable
    public abstract Personas personas();

    @Nullable
    public abstract List<Personas> personaList();

    /**
     * Set by the screen that waits for a backend result, so the dialog can complete it.
     */
    @Nullable
    public abstract SingleSubject<Personas> subject();

    /**
     * The handler in PersonaDialogFragment switches on the ordinal of these constants, so
     * reordering or inserting one changes which branch runs.
     */
    public enum Kind {
        /* Close the dialog and emit the selected persona. */
        SELECT,
        /* Handle the result of the added persona and emit the event. */
        ADD,
        /* Handle the result of the updated persona and emit the event. */
        UPDATE,
        /* Handle the result of the deleted persona and emit the event. */
        DELETE,
        /* Add a new child fragment. */
        SHOW_ADD,
        /* Add a new child fragment. */
        SHOW_EDIT,
        /* Add a new child fragment. */
        SHOW_DELETE,
        /* Remove the current child fragment. */
        ABORT,
        /* Close the dialog and emit the event. */
        NAVIGATE,
    }

}
