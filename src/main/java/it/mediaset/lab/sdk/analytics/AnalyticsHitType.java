/*
 * Lists the four kinds of analytics hit an AnalyticsHit can report.
 */
package it.mediaset.lab.sdk.analytics;

public enum AnalyticsHitType {
    ACTION,
    EVENT,
    VIEW,
    ERROR
}
