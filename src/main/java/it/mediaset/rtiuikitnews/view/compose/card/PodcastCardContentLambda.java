/*
 * Holds the arguments for one of two composable icon calls and replays them when invoked with a
 * Composer and a changed-flags Integer. The Painter constructor fixes branch 0 and forwards to
 * PodcastCardExtKt.recomposePodcastIcon. The Integer constructor fixes branch 1 and forwards to
 * ReadLaterBoxExtKt.recomposeReadLaterIcon. Both paths share the same modifier, label, color and
 * size fields.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

// Branch 0 holds a Painter in icon, branch 1 an Integer.
public final class PodcastCardContentLambda implements Function2 {
	/**
	 * Final and set only by the constructors, so the cast of icon in invoke always matches the
	 * type that was stored.
	 */
	public final int branch;
	public final Modifier modifier;
	public final Object icon;
	public final String label;
	public final long backgroundColor;
	public final long contentColor;
	public final int height;
	public final int width;

	public PodcastCardContentLambda(Modifier modifier, Painter icon, String label, long backgroundColor,
			long contentColor, int height, int width) {
		branch = 0;
		this.modifier = modifier;
		this.icon = icon;
		this.label = label;
		this.backgroundColor = backgroundColor;
		this.contentColor = contentColor;
		this.height = height;
		this.width = width;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (branch) {
			case 0:
				{
					Painter icon = (Painter) this.icon;
					Composer composer = (Composer) obj;
					int changed = (Integer) obj2;
					return PodcastCardExtKt.recomposePodcastIcon(modifier, icon, label, backgroundColor, contentColor,
							height, width, composer, changed);
				}
			default:
				{
					// The Integer stays boxed and goes after contentColor, unlike branch 0 where
					// the icon comes second, so a null iconRes is passed on as null.
					Integer icon = (Integer) this.icon;
					Composer composer = (Composer) obj;
					int changed = (Integer) obj2;
					return ReadLaterBoxExtKt.recomposeReadLaterIcon(modifier, label, backgroundColor, contentColor, icon,
							height, width, composer, changed);
				}
		}
	}

	public PodcastCardContentLambda(Modifier modifier, String label, long backgroundColor, long contentColor,
			Integer iconRes, int height, int width) {
		branch = 1;
		this.modifier = modifier;
		this.label = label;
		this.backgroundColor = backgroundColor;
		this.contentColor = contentColor;
		this.icon = iconRes;
		this.height = height;
		this.width = width;
	}
}
