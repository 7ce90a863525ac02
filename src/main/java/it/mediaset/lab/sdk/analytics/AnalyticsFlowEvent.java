/*
 * Package-private marker interface with no members, visible only inside this package.
 */
package it.mediaset.lab.sdk.analytics;

interface AnalyticsFlowEvent {
}
