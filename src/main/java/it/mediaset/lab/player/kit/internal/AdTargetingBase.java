/*
 * Holds the Google IMA settings and the raw target list that AdTargeting inherits.
 */
package it.mediaset.lab.player.kit.internal;

import java.util.List;

abstract class AdTargetingBase {
    public GoogleIMA googleIma;
    public List targets;

    public AdTargetingBase() {}
}
