/*
 * Frame container that passes the touches reaching its intercept step to an optional listener.
 * While a listener is set, it never intercepts, so children still get every gesture; with no
 * listener, it behaves like a plain FrameLayout.
 */
package com.veldevik.tgcom.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GestureFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var interceptListener: OnInterceptTouchEventListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A null event skips the listener and gets the default handling, while a set listener is
        // notified and returning false keeps the event flowing to the children.
        ev?.also {
            interceptListener?.apply {
                onTouchIntercepted(ev)
                return@onInterceptTouchEvent false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnInterceptTouchEventListener(listener: OnInterceptTouchEventListener?) {
        this.interceptListener = listener
    }
}
