/*
 * Interface with no members, so implementing it requires nothing.
 */
package it.mediaset.lab.sdk;

public interface AnalyticsCodePrefixes {
}
