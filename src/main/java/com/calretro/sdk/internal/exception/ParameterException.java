/*
 * Checked exception carrying a message that describes the bad configuration parameter.
 */
package com.calretro.sdk.internal.exception;

/**
 * A missing or unreadable configuration parameter (app name, username, metadata).
 */
public class ParameterException extends ShinyException {

    public ParameterException(String message) {
        super(message);
    }
}
