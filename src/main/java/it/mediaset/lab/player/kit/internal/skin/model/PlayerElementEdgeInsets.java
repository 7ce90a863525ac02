/*
 * Immutable padding in dp for each side; the sides are boxed Integers and so may be null, unlike
 * the int sizes of PlayerElementIconSize.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

/**
 * Padding of a skin element on each side, in dp.
 */
public class PlayerElementEdgeInsets {
	public final Integer top;
	public final Integer bottom;
	public final Integer left;
	public final Integer right;

	public PlayerElementEdgeInsets(Integer top, Integer bottom, Integer left, Integer right) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
	}
}
