/*
 * Detects soft-keyboard visibility by comparing the window's visible frame with the root view's
 * height. setEventListener hangs a global-layout listener on the content root and forwards only
 * changes. isKeyboardVisible answers once, using the same check.
 */
package it.mediaset.rtiuikitcore.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the activity's content view and reports soft-keyboard visibility changes. The keyboard
 * counts as visible when it hides more than 15% of the root view's height.
 */
object KeyboardStateEvent {
    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

    /**
     * Registers [onLaunchAction] for the activity; it is called once with the current state and
     * then on every change. When the activity is a LifecycleOwner the listener is removed on
     * destroy.
     */
    fun setEventListener(activity: Activity, onLaunchAction: KeyboardStateEventListener) {
        // Without a content child, nothing is registered and the callback is never called.
        val root = getContentRoot(activity) ?: return
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starts as null, so the first layout pass always differs from it and gets reported.
            private var wasVisible: Boolean? = null
            override fun onGlobalLayout() {
                val visible = isKeyboardVisible(root)
                if (visible != wasVisible) {
                    wasVisible = visible
                    onLaunchAction.onVisibilityChanged(visible)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Removing both observers drops the references to root and to the callback once
                // the activity is destroyed.
                root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /** True while the soft keyboard covers the activity's content. */
    fun isKeyboardVisible(activity: Activity): Boolean =
        getContentRoot(activity)?.let { isKeyboardVisible(it) } ?: false

    /**
     * This is the first child of android.R.id.content, the view given to setContentView. It is
     * null before that call.
     */
    private fun getContentRoot(activity: Activity): View? =
        (activity.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0)

    private fun isKeyboardVisible(root: View): Boolean {
        val visibleFrame = Rect()
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = root.rootView.height
        // For example, a root height of 2000 and a visible frame of 1200 leave 800 hidden. That is
        // above the 300 threshold, so the keyboard counts as visible.
        val hidden = screenHeight - visibleFrame.height()
        return screenHeight > 0 && hidden > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
    }
}
