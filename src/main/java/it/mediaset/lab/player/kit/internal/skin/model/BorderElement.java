/*
 * Immutable button border; getBackgroundWithBorder turns width into px and color into the stroke
 * colour.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

/**
 * Border of a skin button: its colour string and its stroke width.
 */
public class BorderElement {
	public final String color;
	public final PlayerElementDimension width;

	public BorderElement(String color, PlayerElementDimension width) {
		this.color = color;
		this.width = width;
	}
}
