/*
 * Package-private interface with no members.
 */
package it.mediaset.lab.login.kit.persona;

@SuppressWarnings("unused")
interface PersonaResultListener {

}
