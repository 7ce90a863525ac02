/*
 * Stores every argument of a secondary button composable and forwards them, with the Composer and
 * changed flags received by invoke, to ButtonExtKt.recomposeSecondaryButton.
 */
package it.mediaset.rtiuikitnews.view.compose.common;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonSecondaryLambda implements Function2 {
	public final Modifier modifier;
	public final boolean enabled;
	public final ButtonColorsBundle colors;
	public final boolean selected;
	public final Function0 onClick;
	public final boolean loading;
	public final MutableInteractionSource interactionSource;
	/**
	 * The constructor takes a MutableState; the field keeps it typed as State.
	 */
	public final State iconState;
	public final String text;
	/**
	 * Fixed at construction and passed just before the Composer, separate from the changed value
	 * of each invoke.
	 */
	public final int dirty;

	public ButtonSecondaryLambda(Modifier modifier, boolean enabled, ButtonColorsBundle colors, boolean selected,
			Function0 onClick, boolean loading, MutableInteractionSource interactionSource, MutableState iconState,
			String text, int dirty) {
		this.modifier = modifier;
		this.enabled = enabled;
		this.colors = colors;
		this.selected = selected;
		this.onClick = onClick;
		this.loading = loading;
		this.interactionSource = interactionSource;
		this.iconState = iconState;
		this.text = text;
		this.dirty = dirty;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int changed = (Integer) obj2;
		// This argument order puts enabled before colors and text near the end, unlike the base
		// and primary buttons, so it must follow recomposeSecondaryButton's own parameters.
		return ButtonExtKt.recomposeSecondaryButton(modifier, enabled, colors, selected, onClick, loading,
				interactionSource, iconState, text, dirty, composer, changed);
	}
}
