/*
 * Runs the persona dialog as a Single and carries out the add, update and delete requests that it
 * sends. showPersonaScreen builds the dialog, subscribes to its events and shows it. handleEvent
 * either finishes the Single or calls PersonaHandler and answers the request's SingleSubject. Each
 * call keeps its own working copy of the list and patches it after each successful request.
 */
package it.mediaset.lab.login.kit.persona;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.subjects.SingleSubject;

import it.mediaset.lab.login.kit.internal.PersonaFlowEvent;
import it.mediaset.lab.sdk.PersonaHandler;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenData;

import java.util.ArrayList;
import java.util.List;

public class PersonaScreenManager {
    
    @NonNull
    public final PersonaHandler personaHandler;
    
    @NonNull
    public final List personaList;
    
    public PersonaScreenManager(@NonNull PersonaHandler personaHandler, @NonNull List personaList) {
        this.personaHandler = personaHandler;
        this.personaList = personaList;
    }

    /**
     * Shows the persona dialog on the current activity and completes when the user selects a
     * persona (with the list as it is then) or navigates away. Add, update and delete requests
     * from the dialog go to the persona handler, and their results back to the requesting screen;
     * personaList holds the avatar choices offered by the forms.
     */
    public Single<PersonaFlowEvent> showPersonaScreen(@NonNull List<Personas> personas, @Nullable String selectedPersonaId, @Nullable TokenData tokenData) {
        // The activity is fetched and cast on subscription, so a null or non-FragmentActivity
        // fails the Single instead of throwing.
        return Single.fromCallable(() -> (FragmentActivity) RxAllActivityLifecycle.getInstance().getCurrentActivity())
                .flatMap(activity -> Single.<PersonaFlowEvent>create(emitter -> {
                    // Working copy that the request handlers edit and SELECT reports; this method
                    // leaves the caller's list as it was.
                    ArrayList<Personas> current = new ArrayList<>(personas);
                    PersonaDialogFragment dialog = new PersonaDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("screenType", "select");
                    args.putParcelableArrayList("personasList", new ArrayList<>(personas));
                    args.putString("selectedPersonaId", selectedPersonaId);
                    args.putStringArrayList("avatarsList", new ArrayList<String>(personaList));
                    dialog.setArguments(args);
                    // Disposing the returned Single stops listening to the dialog, and once the
                    // Single succeeds the emitter disposes this subscription too. tryOnError drops
                    // a dialog error if the Single has already finished.
                    emitter.setDisposable(dialog.events.subscribe(
                            event -> handleEvent((PersonaScreenEvent) event, current, tokenData, emitter),
                            error -> emitter.tryOnError((Throwable) error)));
                    dialog.show(activity.getSupportFragmentManager(), "PersonaDialogFragment");
                }));
    }

    private void handleEvent(PersonaScreenEvent event, List<Personas> current, TokenData tokenData, SingleEmitter<PersonaFlowEvent> emitter) {
        Personas persona = event.personas();
        SingleSubject subject = event.subject();
        switch (event.kind()) {
            case SELECT:
                // Only the first terminal signal reaches the subscriber, so a later SELECT or
                // NAVIGATE is ignored by the emitter.
                emitter.onSuccess(PersonaFlowEvent.create(current, persona != null ? persona.id() : null));
                break;
            case NAVIGATE:
                emitter.onSuccess(PersonaFlowEvent.create("navigate"));
                break;
            case ADD:
                // The new persona is appended before the subject is told of success; on failure
                // the list is unchanged and the subject receives the error.
                personaHandler.addPersona(persona, tokenData)
                        .doOnSuccess(added -> current.add((Personas) added))
                        .subscribe(new SingleSubjectConsumer(subject, 0), new SingleSubjectConsumer(subject, 1));
                break;
            case UPDATE:
                personaHandler.updatePersona(persona, tokenData)
                        .doOnSuccess(updated -> replace(current, (Personas) updated))
                        .subscribe(new SingleSubjectConsumer(subject, 0), new SingleSubjectConsumer(subject, 1));
                break;
            case DELETE:
                // DELETE needs a non-null persona; the removal and the subject's success happen
                // only after the handler's call completes.
                personaHandler.deletePersona(persona.id(), tokenData)
                        .subscribe(() -> {
                            remove(current, persona);
                            subject.onSuccess(persona);
                        }, new SingleSubjectConsumer(subject, 1));
                break;
            default:
                break;
        }
    }

    private static void replace(List<Personas> current, Personas persona) {
        for (int i = 0; i < current.size(); i++) {
            // Matches by id and changes only the first hit; a null id or no match leaves the list
            // unchanged. With ids [1, 2], an update for id 2 replaces index 1.
            if (persona.id() != null && persona.id().equals(current.get(i).id())) {
                current.set(i, persona);
                return;
            }
        }
    }

    private static void remove(List<Personas> current, Personas persona) {
        for (int i = 0; i < current.size(); i++) {
            if (persona.id() != null && persona.id().equals(current.get(i).id())) {
                current.remove(i);
                return;
            }
        }
    }
}
