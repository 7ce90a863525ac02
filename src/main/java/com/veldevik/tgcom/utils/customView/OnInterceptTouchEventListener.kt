/*
 * Callback that GestureFrameLayout invokes with each non-null intercepted event.
 */
package com.veldevik.tgcom.utils.customView

import android.view.MotionEvent

interface OnInterceptTouchEventListener {
    fun onTouchIntercepted(ev: MotionEvent)
}
