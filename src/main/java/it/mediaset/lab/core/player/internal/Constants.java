/*
 * Empty class with no members or behaviour.
 */
package it.mediaset.lab.core.player.internal;

public class Constants {}
