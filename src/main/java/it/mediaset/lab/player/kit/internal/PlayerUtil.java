package it.mediaset.lab.player.kit.internal;

/**
 * Utility holder with no members.
 */
public class PlayerUtil {
}
