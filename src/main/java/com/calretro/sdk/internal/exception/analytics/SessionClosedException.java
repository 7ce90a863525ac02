/*
 * Has a single no-argument constructor with a fixed message.
 */
package com.calretro.sdk.internal.exception.analytics;

/**
 * Session is closed.
 */
public class SessionClosedException extends AnalyticsException {

    public SessionClosedException() {
        super("Session is closed");
    }
}
