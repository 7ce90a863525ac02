/*
 * Declares no members; it serves only as a type that implementations share.
 */
package it.mediaset.lab.login.kit;

public interface PendingRegistrationInfoStorage {
}
