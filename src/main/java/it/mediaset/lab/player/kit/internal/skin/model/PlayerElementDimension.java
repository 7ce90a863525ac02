/*
 * Immutable length in dp, px or pt; getPxDimensionFrom reads dp first, then px, then pt.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

/**
 * A length given in one of three units; only the unit that is set is non-null.
 */
public class PlayerElementDimension {
	public final Float dp;
	public final Float px;
	public final Float pt;

	public PlayerElementDimension(Float dp, Float px, Float pt) {
		this.dp = dp;
		this.px = px;
		this.pt = pt;
	}
}
