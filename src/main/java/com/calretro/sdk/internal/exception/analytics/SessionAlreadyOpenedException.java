/*
 * Built without arguments, it always carries one fixed message.
 */
package com.calretro.sdk.internal.exception.analytics;

/**
 * Session already opened.
 */
public class SessionAlreadyOpenedException extends AnalyticsException {

    public SessionAlreadyOpenedException() {
        super("Session already opened");
    }
}
