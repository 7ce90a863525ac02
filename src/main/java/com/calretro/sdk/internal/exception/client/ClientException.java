/*
 * Parent of the HTTP client exceptions, with a default and a message constructor but none taking a
 * cause.
 */
package com.calretro.sdk.internal.exception.client;

import com.calretro.sdk.internal.exception.ShinyException;

/**
 * An error of the HTTP client (endpoint, protocol).
 */
public class ClientException extends ShinyException {

    public ClientException() {
        super();
    }

    public ClientException(String message) {
        super(message);
    }
}
