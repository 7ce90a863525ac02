/*
 * Enum with the single constant INSTANCE, created once when the enum is initialised.
 */
package it.mediaset.lab.sdk.internal;

public enum Notification {
    INSTANCE;
}
