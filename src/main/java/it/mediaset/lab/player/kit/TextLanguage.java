/*
 * A menu item type whose Builder is typed to itself, so chained PlayerMenuItem.Builder calls keep
 * returning TextLanguage.Builder.
 */
package it.mediaset.lab.player.kit;

public class TextLanguage extends PlayerMenuItem {

    public static class Builder extends PlayerMenuItem.Builder<TextLanguage.Builder> {
    }
}
