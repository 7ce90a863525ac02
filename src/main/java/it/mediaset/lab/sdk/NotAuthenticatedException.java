/*
 * Checked exception created either empty or wrapping the cause that triggered it.
 */
package it.mediaset.lab.sdk;

public class NotAuthenticatedException extends Exception {
    public NotAuthenticatedException() {

    }

    public NotAuthenticatedException(final Throwable throwable) {
        super(throwable);
    }
}
