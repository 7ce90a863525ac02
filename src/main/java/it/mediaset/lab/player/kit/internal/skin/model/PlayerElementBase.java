/*
 * The shared base for skin element models. It holds type, background and three hide flags,
 * normalised to plain booleans. It also holds a mutable view id and an Android visibility value
 * used when the element becomes a view.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

import android.view.View;

import it.mediaset.lab.sdk.internal.Util;

public abstract class PlayerElementBase {
	public final PlayerElementBackground background;
	public final boolean hideOnEndWithNext;
	public final boolean hideOnSliderDrag;
	public final boolean hideOnRestartEnd;
	public final String type;
	/**
	 * An id of 0 means no view id has been assigned yet.
	 */
	protected int id;
	protected int visibility;

	public PlayerElementBase(String type, PlayerElementBackground background, Boolean hideOnEndWithNext, Boolean hideOnSliderDrag, Boolean hideOnRestartEnd) {
		this.type = type;
		this.background = background;
		this.hideOnEndWithNext = Util.isTrue(hideOnEndWithNext);
		this.hideOnSliderDrag = Util.isTrue(hideOnSliderDrag);
		this.hideOnRestartEnd = Util.isTrue(hideOnRestartEnd);
	}

	public int getId() {
		return this.id;
	}

	public int getVisibility() {
		return this.visibility;
	}

	/**
	 * An id is generated only while it is still 0, so repeated calls keep the same id. Visibility
	 * is reset to View.VISIBLE each time.
	 */
	public void setDefaultParams() {
		if (this.id == 0) {
			this.id = View.generateViewId();
		}
		this.visibility = 0;
	}

	public void setVisibility(boolean visible) {
		if (visible) {
			this.visibility = 0;
		} else {
			// Hidden elements use View.GONE, not INVISIBLE, so they take no layout space.
			this.visibility = 8;
		}
	}
}
