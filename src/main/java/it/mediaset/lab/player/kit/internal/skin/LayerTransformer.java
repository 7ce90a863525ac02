/*
 * Base type for one operation that is run by calling apply, which takes no arguments and returns
 * nothing.
 */
package it.mediaset.lab.player.kit.internal.skin;

public abstract class LayerTransformer {

    public abstract void apply();

}
