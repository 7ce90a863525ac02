/*
 * Empty class with an empty static nested Builder; it holds no state.
 */
package it.mediaset.lab.player.kit;

public class DefaultRelatedContentItem {

    public static class Builder {
    }

}
