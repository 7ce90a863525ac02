/*
 * The three overlay ad kinds that OverlayAdState records as its type.
 */
package it.mediaset.lab.player.kit.internal;

public enum OverlayAdType {
    AD_PAUSE,
    L_SHAPE,
    AD_IN_CONTENT
}
