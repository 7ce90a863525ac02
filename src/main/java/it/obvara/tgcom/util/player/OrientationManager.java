/*
 * Sorts raw sensor angles into portrait or landscape and notifies the listener only when that
 * classification changes.
 */
package it.obvara.tgcom.util.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

public class OrientationManager extends OrientationEventListener {

	/**
	 * Last reported classification; because it starts as portrait, a first portrait reading sends
	 * nothing.
	 */
	private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;

	private OnOrientationListener listener;

	public OrientationManager(Context context, int rate,
			OnOrientationListener listener) {
		super(context, rate);
		this.listener = listener;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		if (orientation == ORIENTATION_UNKNOWN) {
			return;
		}

		int newOrientation = screenOrientation;

		// Angles within 20 degrees of 90 or 270 mean landscape, and those within 20 degrees of 0
		// or 180 mean portrait. An angle in between, such as 45, keeps the previous value, so the
		// state does not flicker near the boundaries.
		if ((orientation >= 70 && orientation <= 110)
				|| (orientation >= 250 && orientation <= 290)) {
			newOrientation = Configuration.ORIENTATION_LANDSCAPE;
		} else if ((orientation >= 160 && orientation <= 200)
				|| (orientation >= 340 && orientation <= 359)
				|| (orientation >= 0 && orientation <= 20)) {
			newOrientation = Configuration.ORIENTATION_PORTRAIT;
		}

		if (newOrientation != screenOrientation) {
			screenOrientation = newOrientation;

			if (listener != null)
				listener.onOrientationChanged(screenOrientation);
		}
	}

}
