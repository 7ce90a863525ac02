/*
 * Takes no arguments and always carries the same fixed message.
 */
package com.calretro.sdk.internal.exception.analytics;

/**
 * Session already closed.
 */
public class SessionAlreadyClosedException extends AnalyticsException {

    public SessionAlreadyClosedException() {
        super("Session already closed");
    }
}
