/*
 * Replays one of two pagination composables when invoked with three arguments: a first argument
 * whose type depends on the branch, then a Composer and a changed-flags Integer.
 */
package it.mediaset.rtiuikitnews.view.compose.common;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PaginationButtonLambda implements Function3 {
	/**
	 * Set to 0 by the constructor that takes index and count before colors, and to 1 by the one
	 * that takes them last. The two signatures differ, so each call picks its branch at compile
	 * time.
	 */
	public final int branch;
	public final boolean enabled;
	public final int index;
	public final int count;
	public final PaginationButtonColorsBundle colors;
	public final String label;

	public PaginationButtonLambda(boolean enabled, int index, int count, PaginationButtonColorsBundle colors,
			String label) {
		branch = 0;
		this.enabled = enabled;
		this.index = index;
		this.count = count;
		this.colors = colors;
		this.label = label;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (branch) {
			case 0:
				{
					String str = (String) obj;
					Composer composer = (Composer) obj2;
					int changed = (Integer) obj3;
					return PaginationExtKt.recomposePageLabel(enabled, index, count, colors, label, str, composer,
							changed);
				}
			default:
				{
					// Here the first argument is a RowScope, passed after count, while branch 0
					// reads it as a String.
					RowScope scope = (RowScope) obj;
					Composer composer = (Composer) obj2;
					int changed = (Integer) obj3;
					return PaginationExtKt.recomposePaginationButton(enabled, colors, label, index, count, scope,
							composer, changed);
				}
		}
	}

	public PaginationButtonLambda(boolean enabled, PaginationButtonColorsBundle colors, String label, int index,
			int count) {
		branch = 1;
		this.enabled = enabled;
		this.colors = colors;
		this.label = label;
		this.index = index;
		this.count = count;
	}
}
