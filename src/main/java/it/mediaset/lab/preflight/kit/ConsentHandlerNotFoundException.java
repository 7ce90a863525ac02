/*
 * Checked exception: a consent flow was requested but no consent kit exists.
 */
package it.mediaset.lab.preflight.kit;

public class ConsentHandlerNotFoundException extends Exception {
    public ConsentHandlerNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
