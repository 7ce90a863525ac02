/*
 * Maximizes the given CollapsibleView 100 ms after a confirmed single tap, posting on a
 * main-thread Handler, and reports the tap as consumed.
 */
package it.mediaset.rtiuikitcore.view.concrete.other

import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent

class TapListener(private val _collapsibleView: CollapsibleView) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({
            _collapsibleView.maximize()
        }, 100L)

        return true
    }
}
