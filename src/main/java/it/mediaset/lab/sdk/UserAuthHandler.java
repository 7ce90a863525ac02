package it.mediaset.lab.sdk;

import io.reactivex.Single;

/**
 * Gives the SDK the id token of the logged user (the login kit registers itself).
 */
public interface UserAuthHandler {

    /**
     * @param force when the token cannot be had, log the user out
     */
    Single<String> idToken(boolean force);
}
