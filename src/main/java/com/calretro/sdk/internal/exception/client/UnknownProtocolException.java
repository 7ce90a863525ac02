/*
 * Client exception built without arguments, fixed message.
 */
package com.calretro.sdk.internal.exception.client;

/**
 * Unknown protocol.
 */
public class UnknownProtocolException extends ClientException {

    public UnknownProtocolException() {
        super("Unknown protocol");
    }
}
