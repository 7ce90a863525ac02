/*
 * Turns touch events on a view into four directional swipe callbacks that subclasses override.
 * Every event goes to a GestureDetector. Its listener classifies a fling by its dominant axis and
 * fires one callback once distance and speed both pass their thresholds.
 */
package it.obvara.tgcom.player;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context c){
		gestureDetector  = new GestureDetector(c, new GestureListener());
	}

	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener{

		private static final int SWIPE_THRESHOLD = 20;
		private static final int SWIPE_VELOCITY_THRESHOLD = 10;

		@Override
		public boolean onDown(MotionEvent e) {
			// Claiming the down event makes onTouch return true, so the view keeps receiving the
			// gesture and flings can be detected.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean result = false;
			try{
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// For example, a fling from (100,50) to (40,60) gives diffX -60 and diffY 10. X
				// dominates and 60 exceeds 20, so if the speed is over 10, onSwipeLeft fires.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD){
						if (diffX > 0){
							onSwipeRight();
						}else {
							onSwipeLeft();
						}
						result = true;
					}
				}
				else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD){
					if (diffY > 0){
						onSwipeBottom();
					}else {
						onSwipeTop();
					}
					result = true;
				}
			}
			catch (Exception exception) { exception.printStackTrace(); }
			return result;
		}
	}

	public void onSwipeLeft() {}

	public void onSwipeRight() {}

	public void onSwipeTop() {}

	public void onSwipeBottom() {}

}
