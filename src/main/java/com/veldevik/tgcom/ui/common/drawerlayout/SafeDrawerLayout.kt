/*
 * Subclasses DrawerLayout only to guard onInterceptTouchEvent; the JvmOverloads constructors let
 * it be inflated from XML like the base class.
 */
package com.veldevik.tgcom.ui.common.drawerlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A DrawerLayout whose touch interception survives the pointer-index errors that DrawerLayout's
 * drag helper throws on some multi-touch sequences.
 */
class SafeDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DrawerLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Returning false leaves the event to the children instead of the drawer, so the
            // failing gesture is dropped without crashing.
            false
        }
}
