/*
 * Vertical, non-reversed linear layout that reports its scroll offset from heights it has actually
 * measured. After each layout pass it records the height of every attached child by adapter
 * position. The offset is the sum of recorded heights above the first attached child, plus how far
 * that child sits above the top. Scrolling can be switched off, extra layout space can be added
 * for prefetch, and smooth scrolls snap the target item to the start.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A sub class to get an exact computed offset
 */
internal class LinearLayoutManagerAccurateOffset(context: Context?) : LinearLayoutManager(context, VERTICAL, false) {
    var scrollingEnabled : Boolean = true

    /**
     * Heights by adapter position. It is filled in onLayoutCompleted and never cleared, so a
     * position keeps its last measured height after it leaves the screen.
     */
    private val childSizesMap = mutableMapOf<Int, Int>()
    private var extraLoadingPxSize = 0

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        // Only a positive value widens both ends; zero or a negative value leaves the default
        // space unchanged.
        extraLoadingPxSize.takeIf { it > 0 }?.let {
            extraLayoutSpace[0] += it
            extraLayoutSpace[1] += it
        }
    }

    override fun canScrollVertically(): Boolean {
        return scrollingEnabled
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return if (childCount == 0) {
            0
        } else {
            getChildAt(0)?.let {
                // A partly scrolled-off first child has a negative y, so negating it gives its
                // hidden part.
                var currentScroll = -it.y.toInt()
                val firstVisibleIndex = getPosition(it)
                for (i in 0 until firstVisibleIndex) {
                    // Positions never laid out add 0. For example, with heights 100 and 120
                    // recorded for positions 0 and 1, first child at position 2 and y -30, the
                    // result is 30+100+120=250.
                    currentScroll += childSizesMap[i] ?: 0
                }
                currentScroll
            } ?: 0
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            // Runs after every layout pass and overwrites entries only for the currently attached
            // positions.
            getChildAt(i)?.run { childSizesMap[getPosition(this)] = this.height }
        }
    }

    inner class TopSnappedSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // Delegates to the outer manager so the direction is taken from its current layout.
            return this@LinearLayoutManagerAccurateOffset.computeScrollVectorForPosition(
                targetPosition
            )
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        recyclerView.layoutManager?.let {
            val smoothScroller: RecyclerView.SmoothScroller =
                TopSnappedSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Sets the extra space to use to let the AdapterPrefetch load enough item in advance.
     */
    fun setExtraSpaceLoading(pxSize: Int) {
        this.extraLoadingPxSize = pxSize
    }
}
