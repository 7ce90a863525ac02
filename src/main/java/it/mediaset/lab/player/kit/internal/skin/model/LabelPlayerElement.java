/*
 * An immutable model of a text label element, with identifier, title, font size, colour, line
 * limit and insets. Its hide flags are passed to the shared base class.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

import com.google.gson.annotations.SerializedName;

public class LabelPlayerElement extends PlayerElementBase {
	public final String color;
	@SerializedName("font-size")
	public final PlayerElementDimension fontSize;
	public final String identifier;
	public final PlayerElementEdgeInsets edgeInsets;
	/**
	 * maxLines is a primitive int, so it can never be null.
	 */
	public final int maxLines;
	public final String title;

	public LabelPlayerElement(String type, PlayerElementBackground background, String identifier, String title, PlayerElementDimension fontSize, int maxLines, String color, boolean hideOnEndWithNext, PlayerElementEdgeInsets edgeInsets, Boolean hideOnSliderDrag, Boolean hideOnRestartEnd) {
		super(type, background, hideOnEndWithNext, hideOnSliderDrag, hideOnRestartEnd);
		this.identifier = identifier;
		this.title = title;
		this.fontSize = fontSize;
		this.color = color;
		this.maxLines = maxLines;
		this.edgeInsets = edgeInsets;
	}
}
