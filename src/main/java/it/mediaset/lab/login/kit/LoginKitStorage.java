/*
 * Declares an empty interface that login kit storage classes implement.
 */
package it.mediaset.lab.login.kit;

public interface LoginKitStorage {
}
