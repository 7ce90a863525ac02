/*
 * Only holds the ActionMapKey annotation; it defines no constants or methods.
 */
package it.mediaset.lab.sdk.analytics;

public interface AnalyticsEventConstants {

    public @interface ActionMapKey {
    }
}
