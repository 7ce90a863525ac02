/*
 * Declares no members; SharedPrefsUserWithInfoStorage implements it as its storage type.
 */
package it.mediaset.lab.login.kit;

public interface UserWithInfoStorage {
}
