/*
 * On each global layout pass of the target view, its current width and height are pushed as a Pair
 * into the skin's loadingSubject.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.util.Pair;

import io.reactivex.subjects.BehaviorSubject;

public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final RTILabPlayerSkinView skin;
	public final View target;

	public LayoutSizeListener(RTILabPlayerSkinView skin, View target) {
		this.skin = skin;
		this.target = target;
	}

	@Override
	public final void onGlobalLayout() {
		BehaviorSubject behaviorSubject = this.skin.loadingSubject;
		View view = this.target;
		// Every layout pass emits, even when the size is unchanged. Because this is a
		// BehaviorSubject, late subscribers get the latest pair.
		behaviorSubject.onNext(new Pair(view.getWidth(), view.getHeight()));
	}
}
