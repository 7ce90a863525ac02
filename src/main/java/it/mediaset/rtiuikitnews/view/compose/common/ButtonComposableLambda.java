/*
 * Stores every argument of a base button composable and forwards them, plus the Composer and
 * changed flags from invoke, to ButtonExtKt.recomposeBaseButton in the order they were captured.
 */
package it.mediaset.rtiuikitnews.view.compose.common;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {
	public final Modifier modifier;
	public final ButtonColorsBundle colors;
	public final boolean enabled;
	public final boolean selected;
	public final boolean loading;
	public final String text;
	public final boolean fullWidth;
	public final Function0 onClick;
	public final MutableInteractionSource interactionSource;
	/**
	 * The constructor takes a MutableState, but the field exposes it only as State while passing
	 * it on.
	 */
	public final State iconState;
	/**
	 * A flags value fixed at construction and passed next to the changed Integer supplied by each
	 * invoke call.
	 */
	public final int dirty;

	public ButtonComposableLambda(Modifier modifier, ButtonColorsBundle colors, boolean enabled, boolean selected,
			boolean loading, String text, boolean fullWidth, Function0 onClick,
			MutableInteractionSource interactionSource, MutableState iconState, int dirty) {
		this.modifier = modifier;
		this.colors = colors;
		this.enabled = enabled;
		this.selected = selected;
		this.loading = loading;
		this.text = text;
		this.fullWidth = fullWidth;
		this.onClick = onClick;
		this.interactionSource = interactionSource;
		this.iconState = iconState;
		this.dirty = dirty;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// The second argument must be a non-null Integer; it is unboxed before the call.
		int changed = (Integer) obj2;
		return ButtonExtKt.recomposeBaseButton(modifier, colors, enabled, selected, loading, text, fullWidth, onClick,
				interactionSource, iconState, dirty, composer, changed);
	}
}
