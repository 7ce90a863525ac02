/*
 * When run, the view fades out to full transparency over 800 milliseconds.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.view.View;

public final class ViewFadeOutRunnable implements Runnable {
	public final View view;

	public ViewFadeOutRunnable(View view) {
		this.view = view;
	}

	@Override
	public final void run() {
		Object emptyEvent = RTILabPlayerSkinView.EMPTY_EVENT;
		// ViewPropertyAnimator starts on its own without start(). It changes only alpha, so the
		// view keeps its visibility and its layout space.
		this.view.animate().alpha(0.0f).setDuration(800L);
	}
}
