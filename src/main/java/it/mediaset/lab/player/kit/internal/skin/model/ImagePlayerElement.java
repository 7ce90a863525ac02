/*
 * Immutable skin image element that adds an icon list and an icon size to the common fields kept
 * by PlayerElementBase.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

/**
 * A skin image: its SVG icons (the first is shown) and their size.
 */
public class ImagePlayerElement extends PlayerElementBase {
	public final String[] icons;
	public final PlayerElementIconSize iconSize;

	public ImagePlayerElement(String type, PlayerElementBackground background, PlayerElementIconSize iconSize, String[] icons, boolean hideOnEndWithNext, Boolean hideOnSliderDrag, Boolean hideOnRestartEnd) {
		// The type, the background and the three hide flags go to PlayerElementBase;
		// hideOnEndWithNext is taken as a primitive, the other two as boxed Booleans.
		super(type, background, hideOnEndWithNext, hideOnSliderDrag, hideOnRestartEnd);
		this.iconSize = iconSize;
		this.icons = icons;
	}
}
