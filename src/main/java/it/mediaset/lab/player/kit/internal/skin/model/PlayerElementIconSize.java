/*
 * Immutable icon size in dp; getBackgroundButtonDrawable converts both sides with dpToPx.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

/**
 * Size of a skin element's icon, in dp.
 */
public class PlayerElementIconSize {
	public final int width;
	public final int height;

	public PlayerElementIconSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
