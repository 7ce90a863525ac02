/*
 * Empty interface that declares no methods or constants.
 */
package it.mediaset.lab.player.kit.internal;

public interface PlayerControls {
}
