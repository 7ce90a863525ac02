package it.mediaset.rtiuikitcore.view.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlin.math.abs

@SuppressLint("ViewConstructor")
internal class InnerRecyclerView(context: Context, private val parentRV: PageRecyclerView) : RecyclerView(context) {

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // With a single item in the parent, keep the parent from intercepting the gesture
        if (parentRV.adapter != null && parentRV.adapter!!.itemCount == 1)
            parentRV.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(e)
    }

    private var _isScrolling = false

    /**
     * Once vertical movement since the first move passes the touch slop, the gesture is
     * intercepted until the next non-move event resets tracking.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {



        when (ev.actionMasked){
            MotionEvent.ACTION_MOVE -> {
                if (_isScrolling) return true
                // The first move event only records the starting Y; it is still forwarded to this
                // view's own touch handling.
                if (firstMotionY == null) {
                    firstMotionY = ev.y
                    onTouchEvent(ev)
                }
                else {
                    if (abs(firstMotionY!! - ev.y) > _touchSlop) {
                        _isScrolling = true
                        return true
                    }
                    else {
                        onTouchEvent(ev)
                    }
                }
            }
            else -> {
                // Any non-move action ends the tracked gesture, so the next move starts a fresh
                // slop measurement.
                _isScrolling = false
                firstMotionY = null
                onTouchEvent(ev)
            }
        }
        return false
    }

    /**
     * Declared after onInterceptTouchEvent but initialised at construction, before any touch event
     * can arrive.
     */
    private val _touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var firstMotionY: Float? = null

    /**
     * Sets dynamic start and end padding for the inner rv to keep elements inside the screen
     * For dynamic start and end padding, we also use Resources.getSystem to manage for device inner width
     * @param cardWidth width of a card
     * @param internalMargin internal margin for recycler
     */
    fun setDynamicStartEndPadding(cardWidth: Int, internalMargin: Float) {
        if (layoutManager is GridLayoutManager) {

            val recyclerSpanCount = (layoutManager as GridLayoutManager).spanCount
            // Gaps between cards: one fewer than the span count, converted from dp to pixels.
            val marginFormula = context.dpToPx(internalMargin * (recyclerSpanCount - 1))
            // Centres the row on the full device width: e.g. 1080 px screen, 3 cards of 300 px and
            // 60 px of gaps leave 120 px, so 60 px each side.
            val dynamicStartEndPadding = ((Resources.getSystem().displayMetrics.widthPixels) - (cardWidth * recyclerSpanCount + marginFormula)) / 2
            val bottomPadding = context.dpToPx(12f)
            // End padding drops the gap total so the margin spread across cards is not counted
            // twice.
            this.setPadding( dynamicStartEndPadding, bottomPadding, dynamicStartEndPadding - marginFormula, context.dpToPx(12f))
            // Children may draw into the padding area so edge cards are not cut off.
            clipChildren = false
            clipToPadding = false
        }
        else {
            filteredLog("InnerRecyclerView", LogLevel.I) { "You have to use a GridLayoutManager"}
        }
    }
}
