/*
 * Keeps a scrollable first child usable inside an enclosing ViewPager2 by deciding, for each
 * gesture, whether ancestors may intercept it. Each intercept pass finds the nearest ViewPager2
 * ancestor and acts only if the child can scroll along that pager's axis. The down event records
 * startX/startY and blocks ancestor interception, and each move compares the travel since then to
 * choose between child and pager. The host never intercepts itself; it only toggles the ancestors'
 * disallow flag.
 */
package com.veldevik.tgcom.utils.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import kotlin.math.absoluteValue
import kotlin.math.sign

@StabilityInferred(parameters = 0)
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var startX = 0F
    private var startY = 0F

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Maps a finger delta to a scroll direction: a positive delta (finger moving right or down)
     * becomes direction -1, since the content then moves toward its start. Orientation 0 checks
     * horizontal and 1 checks vertical, matching ViewPager2's constants, and no child gives false.
     */
    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw   IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let {
            val orientation = it.orientation
            // Checking both directions limits tracking to children that can scroll at all on the
            // pager's axis.
            if (canChildScroll(-1f, orientation) || canChildScroll(1f, orientation)) {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    startX = ev.x
                    startY = ev.y
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (ev.action == MotionEvent.ACTION_MOVE) {
                    val dx = ev.x - startX
                    val dy = ev.y - startY
                    val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL

                    // Travel along the pager's axis counts half, which biases toward the
                    // perpendicular case: with a horizontal pager, dx=30 and dy=20 give 15 against
                    // 20, so the gesture counts as vertical.
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) 0.5f else 1f
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else 0.5f

                    if (scaledDx > 0f || scaledDy > 0f) {
                        val isVpHorizontal = (orientation == ORIENTATION_HORIZONTAL)

                        val onChildScroll = { delta: Float ->
                            if (canChildScroll(delta, orientation)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Let the parent (ViewPager2) decide
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }

                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            onChildScroll(if (isVpHorizontal) dx else dy)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
