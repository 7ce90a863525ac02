/*
 * Immutable background whose color string PlayerSkinUtils parses, falling back to transparent.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

/**
 * Background of a skin element: its colour as a colour string (for example "#80000000").
 */
public class PlayerElementBackground {
	public final String color;

	public PlayerElementBackground(String color) {
		this.color = color;
	}
}
