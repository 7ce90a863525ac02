/*
 * Abstract menu item base whose toString always returns the same fixed text, never instance data.
 */
package it.mediaset.lab.player.kit;

public abstract class PlayerMenuItem {

    @Override
    public final String toString() {
        return "PlayerMenuItem{code='null', displayName='null', isSelected=false}";
    }

    public static abstract class Builder<T extends Builder<T>> {
    }
}
