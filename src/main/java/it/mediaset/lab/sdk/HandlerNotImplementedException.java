/*
 * Package-private checked exception that only passes its message to Exception.
 */
package it.mediaset.lab.sdk;

class HandlerNotImplementedException extends Exception {
    public HandlerNotImplementedException(String message) {
        super(message);
    }
}
