package it.mediaset.lab.sdk;

import io.reactivex.Completable;

/**
 * This interface has to be implemented to provide a client to library
 * This is an interface to set the language
 */
public interface PreferencesHandler {

    /**
     * this will set the preferred language
     */
    Completable setPreferredLanguage(String preferredLanguage);

    /**
     * this will set the preferred sub language
     */
    Completable setPreferredSubLanguage(String preferredSubLanguage);
}
