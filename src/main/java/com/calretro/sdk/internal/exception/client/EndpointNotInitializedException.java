/*
 * Client exception with a fixed message and no constructor arguments.
 */
package com.calretro.sdk.internal.exception.client;

/**
 * Endpoint not initialized.
 */
public class EndpointNotInitializedException extends ClientException {

    public EndpointNotInitializedException() {
        super("Endpoint not initialized");
    }
}
