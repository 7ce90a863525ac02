/*
 * Checked exception that carries only a message, passed to Exception.
 */
package it.mediaset.lab.sdk.internal.auth;

public class AdditionalUserDataUrlMissingException extends Exception {

    public AdditionalUserDataUrlMissingException(final String message) {
        super(message);
    }

}
