/*
 * Adds nothing to PlayerMenuItem; its Builder passes itself as PlayerMenuItem.Builder's type
 * argument.
 */
package it.mediaset.lab.player.kit;

public class AudioLanguage extends PlayerMenuItem {
    public static class Builder extends PlayerMenuItem.Builder<Builder> {
    }
}
