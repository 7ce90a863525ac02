/*
 * The three kinds of analytics hit: event, view or error.
 */
package it.mediaset.lab.sdk;

public enum AnalyticsHitType {
    EVENT,
    VIEW,
    ERROR
}
