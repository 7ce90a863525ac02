/*
 * Callback that receives coarse Configuration.ORIENTATION_* values.
 */
package it.obvara.tgcom.util.player;

public interface OnOrientationListener {
	void onOrientationChanged(int orientation);
}
