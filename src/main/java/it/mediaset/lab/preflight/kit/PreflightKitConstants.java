/*
 * Holds the source-only Action annotation, whose class name appears in UndefinedActionException
 * messages.
 */
package it.mediaset.lab.preflight.kit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PreflightKitConstants {
    /**
     * Supported preflight actions.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Action {
    }
}
