/*
 * An immutable model of a skin button element, with its identifier, action, title, text styling,
 * label placement, icons, border, insets and whether it hides while loading. The hide flags it
 * shares with other elements go to the base class, and Gson reads the border and font size from
 * JSON keys that differ from the field names.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

import com.google.gson.annotations.SerializedName;

public class ButtonPlayerElement extends PlayerElementBase {
	public final String action;
	/**
	 * The JSON key "border" fills this field, since it differs from the field name.
	 */
	@SerializedName("border")
	public final BorderElement borderElement;
	public final String color;
	@SerializedName("font-size")
	public final PlayerElementDimension fontSize;
	public final boolean hideOnLoading;
	public final String[] icons;
	public final String identifier;
	public final Label label;
	public final PlayerElementEdgeInsets edgeInsets;
	public final PlayerElementIconSize iconSize;
	public final String title;

	/**
	 * Label gives the label's position as a string plus its spacing dimension.
	 */
	public class Label {
		public final String position;
		public final PlayerElementDimension spacing;

		public Label(String position, PlayerElementDimension spacing) {
			this.position = position;
			this.spacing = spacing;
		}
	}

	public ButtonPlayerElement(String type, PlayerElementBackground background, String identifier, String action, String title, PlayerElementDimension fontSize, Label label, boolean hideOnLoading, boolean hideOnEndWithNext, PlayerElementIconSize iconSize, String[] icons, BorderElement borderElement, PlayerElementEdgeInsets edgeInsets, String color, Boolean hideOnSliderDrag, Boolean hideOnRestartEnd) {
		// hideOnEndWithNext arrives as a primitive and is boxed into the base constructor's
		// Boolean parameter. The slider-drag and restart-end flags are passed on as Booleans and
		// may be null.
		super(type, background, hideOnEndWithNext, hideOnSliderDrag, hideOnRestartEnd);
		this.identifier = identifier;
		this.action = action;
		this.title = title;
		this.fontSize = fontSize;
		this.label = label;
		// hideOnLoading is kept only in this class, not in the shared base.
		this.hideOnLoading = hideOnLoading;
		this.iconSize = iconSize;
		this.icons = icons;
		this.borderElement = borderElement;
		this.edgeInsets = edgeInsets;
		this.color = color;
	}
}
