/*
 * Implements ClientIdProvider without adding any members of its own.
 */
package it.mediaset.lab.sdk.internal;

public class AndroidIdClientIdProvider implements ClientIdProvider {
}
