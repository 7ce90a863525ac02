/*
 * Stores every argument of a primary button composable, including its dimension, and forwards them
 * with the Composer and changed flags from invoke to ButtonExtKt.recomposePrimaryButton.
 */
package it.mediaset.rtiuikitnews.view.compose.common;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonLambda implements Function2 {
	public final Modifier modifier;
	public final ButtonColorsBundle colors;
	public final boolean enabled;
	public final boolean selected;
	public final String text;
	/**
	 * Only this button holds a dimension value; it goes sixth, after text and before onClick.
	 */
	public final PrimaryButtonDimension primaryButtonDim;
	public final Function0 onClick;
	public final boolean loading;
	public final MutableInteractionSource interactionSource;
	/**
	 * Typed as State although the constructor accepts a MutableState.
	 */
	public final State iconState;
	/**
	 * Fixed at construction and passed after iconState, independent of the changed Integer each
	 * invoke supplies.
	 */
	public final int dirty;

	public PrimaryButtonLambda(Modifier modifier, ButtonColorsBundle colors, boolean enabled, boolean selected,
			String text, PrimaryButtonDimension primaryButtonDim, Function0 onClick, boolean loading,
			MutableInteractionSource interactionSource, MutableState iconState, int dirty) {
		this.modifier = modifier;
		this.colors = colors;
		this.enabled = enabled;
		this.selected = selected;
		this.text = text;
		this.primaryButtonDim = primaryButtonDim;
		this.onClick = onClick;
		this.loading = loading;
		this.interactionSource = interactionSource;
		this.iconState = iconState;
		this.dirty = dirty;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// Unboxing the second argument means a null would throw NullPointerException before the
		// call.
		int changed = (Integer) obj2;
		return ButtonExtKt.recomposePrimaryButton(modifier, colors, enabled, selected, text, primaryButtonDim, onClick,
				loading, interactionSource, iconState, dirty, composer, changed);
	}
}
