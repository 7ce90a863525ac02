package it.mediaset.lab.sdk;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenData;

/**
 * This interface handles the personas of the user.
 */
public interface PersonaHandler {

    /**
     * This will return the list of provided personas
     */
    Single personaList();


    /**
     * Deletes the persona with the given id
     */
    io.reactivex.Completable deletePersona(String personaId, TokenData tokenData);

    /**
     * Adds a persona using the given token.
     */
    Single addPersona(Personas persona, TokenData tokenData);

    /**
     * Updates a persona using the given token.
     */
    Single updatePersona(Personas user, TokenData tokenData);

    /**
     * This is an observable for persona events
     */
    Observable personaEvents();
}
