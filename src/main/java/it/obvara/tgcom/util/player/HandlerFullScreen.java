/*
 * Switches an activity between immersive fullscreen and normal system UI for video playback, while
 * an OrientationManager reports device orientation changes to the caller's listener. The
 * constructor starts sensor listening at once, and release() stops it and drops the activity
 * reference. moveVideoToLandscape() applies the fullscreen UI flags. moveVideoToContainer()
 * reapplies the stored requested orientation and restores the visible system UI.
 * getLayoutParamsBasedOnParent() builds layout params that match the type of a view's parent.
 */
package it.obvara.tgcom.util.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class HandlerFullScreen {

	private Activity mActivity;
	/**
	 * Requested orientation reapplied when leaving fullscreen; it starts as portrait.
	 */
	private int mPreviousOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	private ViewGroup.LayoutParams mPreviousLayoutParams = null;
	private ViewGroup mUserPlayingVideoPlayerContainer;
	private OrientationManager mOrientationManager;

	public HandlerFullScreen(Activity activity, OnOrientationListener listener) {
		this.mActivity = activity;
		// The manager is kept in a field so that release() can disable it.
		mOrientationManager = new OrientationManager(
				mActivity, SensorManager.SENSOR_DELAY_NORMAL, listener);
		mOrientationManager.enable();
	}

	public void moveVideoToContainer() {
		if (mActivity != null)
			mActivity.setRequestedOrientation(mPreviousOrientation);

		// Each call drops only one piece of saved state: the container reference if it is set,
		// otherwise the saved layout params.
		if (mUserPlayingVideoPlayerContainer != null) {
			mUserPlayingVideoPlayerContainer = null;
		} else {
			mPreviousLayoutParams = null;
		}

		// Skipped if release() has already nulled mActivity.
		if (mActivity != null)
			updateFullscreenSystemUi(mActivity, false);
	}

	public void moveVideoToLandscape() {

		updateFullscreenSystemUi(mActivity, true);
	}

	/**
	 * Change the system ui visibility to fit the current state of the video.
	 */
	private void updateFullscreenSystemUi(final Activity activity,
			final boolean fullscreen) {

		final Window window = activity.getWindow();
		final View decorView = window.getDecorView();

		if (fullscreen) {
			// Low profile dims the system bars and is the only visibility flag used below API 18.
			int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
			// From API 18 the status bar is hidden through visibility flags; older versions use
			// the window FLAG_FULLSCREEN instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
				uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
				// Hiding navigation needs API 19, where IMMERSIVE_STICKY lets swiped-in bars hide
				// again on their own.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
					uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
					uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				}
			} else {
				window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			decorView.setSystemUiVisibility(uiOptions);
		} else {
			// Both the window flag and the visibility flags are reset, so whichever branch set
			// fullscreen is undone.
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
	}

	public void release() {
		mOrientationManager.disable();
		// After this, moveVideoToContainer() skips its activity calls.
		mActivity = null;
	}

	ViewGroup.LayoutParams getLayoutParamsBasedOnParent(View v, int width,
			int height) throws IllegalArgumentException {
		ViewParent parent = v.getParent();

		// For example, a view inside a RelativeLayout gets RelativeLayout.LayoutParams of the
		// given size. A view with no parent fails every instanceof check and reaches the
		// exception.
		if (parent instanceof FrameLayout) {
			return new FrameLayout.LayoutParams(width, height);
		} else if (parent instanceof RelativeLayout) {
			return new RelativeLayout.LayoutParams(width, height);
		} else if (parent instanceof LinearLayout) {
			return new LinearLayout.LayoutParams(width, height);
		}
		throw new IllegalArgumentException(
				"The PARENT of a FrameLayout container used by the GoogleMediaFramework must be a LinearLayout, FrameLayout, or RelativeLayout. Please ensure that the container is inside one of these three supported view groups.");
	}
}
