/*
 * Checked exception with no message, code or cause; only its type marks the case.
 */
package it.mediaset.lab.player.kit;

public class RestartNotAllowedException extends Exception {}
