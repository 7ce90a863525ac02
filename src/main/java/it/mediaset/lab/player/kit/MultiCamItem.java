package it.mediaset.lab.player.kit;

/**
 * A player menu item for multi-camera contents.
 */
public class MultiCamItem extends PlayerMenuItem {

    /**
     * The builder class for {@link MultiCamItem}
     */
    public static class Builder extends PlayerMenuItem.Builder<Builder> {
    }
}
