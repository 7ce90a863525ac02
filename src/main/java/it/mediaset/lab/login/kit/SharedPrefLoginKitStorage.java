/*
 * Implements the empty login kit storage interface and adds no members.
 */
package it.mediaset.lab.login.kit;

public class SharedPrefLoginKitStorage implements LoginKitStorage {
}
