/*
 * Root checked exception of the SDK, with constructors for no message, a message, or a message
 * plus its cause.
 */
package com.calretro.sdk.internal.exception;

/**
 * Base of the SDK's checked exceptions.
 */
public class ShinyException extends Exception {

    public ShinyException() {
        super();
    }

    public ShinyException(String message) {
        super(message);
    }

    public ShinyException(String message, Throwable cause) {
        super(message, cause);
    }
}
