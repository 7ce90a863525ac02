/*
 * Parent of the session state exceptions, with a default and a message constructor but none taking
 * a cause.
 */
package com.calretro.sdk.internal.exception.analytics;

import com.calretro.sdk.internal.exception.ShinyException;

/**
 * An error of the analytics session flow.
 */
public class AnalyticsException extends ShinyException {

    public AnalyticsException() {
        super();
    }

    public AnalyticsException(String message) {
        super(message);
    }
}
