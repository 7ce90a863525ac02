/*
 * Hosts a top panel that can be dragged down and shrunk into a small box docked near the bottom
 * edge, with a bottom panel beneath it that is hidden while shrunk. On the first layout,
 * rectangles are worked out from the width: full size, current size, the bottom area and the
 * docked target. A ViewDragHelper moves the top frame, and its callback shifts those rectangles
 * and rewrites layout params on every move. Release rules then settle the panel maximized,
 * minimized or off either side. Each outcome is pushed once to `event`, and global layout
 * listeners reapply the rectangles after each layout pass.
 */
package it.mediaset.rtiuikitcore.view.concrete.other

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.GestureDetectorCompat
import androidx.customview.widget.ViewDragHelper

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import it.mediaset.rtiuikitcore.R
import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.filteredLog

import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * init adds two inner frames as its own children, top first and bottom second; content goes inside
 * them through topView and bottomView.
 */
class CollapsibleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "CollapsibleView"

    /**
     * ViewDragHelper reports velocities in pixels per second; onViewReleased compares only the
     * vertical one, against Y_MIN_VELOCITY.
     */
    private val X_MIN_VELOCITY = 1500f
    private val Y_MIN_VELOCITY = 1500f

    /**
     * Values pushed to `event`; the CLOSE values are sent when a minimized panel is swiped off to
     * that side.
     */
    enum class Event {
        MAXIMIZED,
        MINIMIZED,
        CLOSE_LEFT,
        CLOSE_RIGHT
    }

    /**
     * Not stored: `state` derives it from _topRect.top each time it is read.
     */
    enum class State {
        MAXIMIZED,
        MINIMIZED,
        DRAGGING
    }

    private var _sideMargin: Int

    private var _bottomMargin: Int

    private val _topView = FrameLayout(context)

    private val _bottomView = FrameLayout(context)

    /**
     * Collapsed height is full height divided by this; e.g. 607 becomes 304 (303.5 rounded), and
     * onLayout makes the width 304 * 16 / 9 = 540.
     */
    private var _scaleFactor = 2f

    /**
     * -1 means onLayout derives the full top height from the width at 16:9.
     */
    private var _collapsTopViewHeight = -1

    /**
     * Gates the rectangle setup in onLayout; showTopView sets it again so sizes are recomputed.
     */
    private var _firstLayout = true

    /**
     * Full-size top bounds; _topRect is the current top bounds, _bottomRect the area below it,
     * _finalTopRect the docked target.
     */
    private val _originalRect = Rect()
    private val _topRect = Rect()
    private val _bottomRect = Rect()
    private val _finalTopRect = Rect()

    private val _tapListener: TapListener = TapListener(this)

    /**
     * Used only by onTouchEvent while minimized; long press is off so only taps reach TapListener.
     */
    private val _tapGestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, _tapListener).apply {
            setOnDoubleTapListener(_tapListener)
            setIsLongpressEnabled(false)
        }
    }

    /**
     * Starts at MAXIMIZED, so a new subscriber at once gets the latest event.
     */
    private val _eventSubject: BehaviorSubject<Event> = BehaviorSubject.createDefault(Event.MAXIMIZED)
    val event: Observable<Event> = _eventSubject

    /**
     * Top-edge position past which the panel takes the small size and the bottom frame is hidden;
     * set in onLayout.
     */
    private var _resizeThreshold: Int = 0

    /**
     * When false, onInterceptTouchEvent returns false and onTouchEvent consumes touches without
     * dragging.
     */
    var collapseEnable: Boolean = true

    var topView: View?
        get() {
            return if (_topView.childCount > 0)
                _topView.getChildAt(0) else null
        }
        set(view) {
            // Accepted only while the frame is empty and the view has no parent, otherwise
            // ignored; the height comes from _originalRect, which is empty until the first layout.
            if (_topView.childCount == 0 && view != null && view.parent == null) {
                view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                _topView.addView(view)
                _topView.layoutParams.height = _originalRect.height()
            }
        }

    var bottomView: View?
        get() {
            return if (_bottomView.childCount > 0)
                _bottomView.getChildAt(0) else null
        }
        set(view) {
            // Clearing first makes the childCount check always pass; a view that already has a
            // parent leaves the frame empty.
            _bottomView.removeAllViews()
            if (_bottomView.childCount == 0 && view != null && view.parent == null) {
                _bottomView.addView(view)
            }
        }

    private val _viewDragHelper: ViewDragHelper

    var collapseBottomMargin: Int
        get() = _bottomMargin
        set(margin) {
            _bottomMargin = margin
            // Snapshot taken before the docked rectangle moves, because `state` compares against
            // _finalTopRect.top.
            val stateSnapShot: State = state
            val collapsedHeight: Int = (_originalRect.height() / _scaleFactor).roundToInt()
            // E.g. bottom 1920, collapsed height 304, margin 48 gives top 1568 and bottom 1872; a
            // minimized panel then slides to the new spot.
            _finalTopRect.top = bottom - (collapsedHeight + _bottomMargin)
            _finalTopRect.bottom = bottom - _bottomMargin

            if (stateSnapShot == State.MINIMIZED) {
                minimize(false)
            }
        }

    var collapseSideMargin: Int
        get() = _sideMargin
        set(margin) {
            _sideMargin = margin
        }

    var collapsibleTopViewHeight: Int
        get() = _collapsTopViewHeight
        set(height) {
            _collapsTopViewHeight = height
        }

    /**
     * Top at 0 is MAXIMIZED; a top within 10dp above the docked top, or lower, is MINIMIZED;
     * anything between is DRAGGING.
     */
    val state: State
        get() {
            if (_topRect.top == 0)
                return State.MAXIMIZED
            else if (_topRect.top >= (_finalTopRect.top - dpToPx(context, 10f)))
                return State.MINIMIZED
            return State.DRAGGING
        }

    private fun dispactchEvent(event: Event) {
        // Identity check on the enum drops repeats, so two minimize calls in a row emit MINIMIZED
        // once.
        if (_eventSubject.value !== event) {
            _eventSubject.onNext(event)
            filteredLog(this, TAG, LogLevel.I) { eventLogMessage(event) }
        }
    }

    fun closeToLeft() {
        // Target x is minus the full width, so the panel slides fully off the left; the event is
        // sent at once, not when the slide ends.
        if (_viewDragHelper.settleCapturedViewAt(-_originalRect.right, _finalTopRect.top)) {
            _viewDragHelper.continueSettling(true)
        }
        dispactchEvent(Event.CLOSE_LEFT)
    }

    fun closeToRight() {
        // Target x is the full width, moving the panel past the right edge.
        if (_viewDragHelper.settleCapturedViewAt(_originalRect.right, _finalTopRect.top)) {
            _viewDragHelper.continueSettling(true)
        }
        dispactchEvent(Event.CLOSE_RIGHT)
    }

    override fun computeScroll() {
        // Runs one step of the settle animation per frame and asks for another frame until the
        // helper reports it is done.
        if (_viewDragHelper.continueSettling(true)) {
            filteredLog(this, TAG) {
                "continueSettling"
            }
            postInvalidateOnAnimation()
        }
    }

    inner class Callback : ViewDragHelper.Callback() {

        /**
         * Only the top frame can be captured; the bottom frame moves through the rectangle updates
         * instead.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === _topView

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Maximized stays at x 0; while dragging past the threshold x jumps to the side
            // margin; minimized follows the finger so it can be swiped away.
            return when (state) {
                State.MAXIMIZED -> 0
                State.DRAGGING -> {
                    if (_topRect.top >= _resizeThreshold) _sideMargin else 0
                }
                State.MINIMIZED -> left
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val thresholdY: Int = _finalTopRect.top

            // A downward step of 15px or more while minimized pins the panel to the docked top;
            // otherwise top is kept between paddingTop and the docked top.
            if (state == State.MINIMIZED && dy >= 15)
                return thresholdY
            else {
                return (top.coerceAtLeast(paddingTop)).coerceAtMost(_finalTopRect.top)
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            filteredLog(this, "DraggableContainer") {
                "onViewPositionChanged " +
                        " top -> " + top +
                        " left -> " + left +
                        " , drag offset " + dy
            }

            // Rectangles shift by dy instead of being set from `top`, so they stay correct only if
            // every move is reported.
            _topRect.top = _topRect.top.plus(dy)
            _bottomRect.top = _bottomRect.top.plus(dy)
            _bottomRect.bottom = _bottomRect.bottom.plus(dy)

            // E.g. a threshold of 1265 and a top of 1300 take the docked size, 540 by 304, with x
            // following `left`.
            if (_topRect.top >= _resizeThreshold) {
                _bottomView.visibility = View.INVISIBLE
                _topRect.left = left
                _topRect.right = left + _finalTopRect.width()
                _topRect.bottom = _topRect.top + _finalTopRect.height()
            } else {
                _bottomView.visibility = View.VISIBLE
                _topRect.left = _originalRect.left
                _topRect.right = _originalRect.right
                _topRect.bottom = _topRect.top + _originalRect.height()
            }

            /* Adjusted top view height to match size */
            _topView.layoutParams.height = _topRect.height()
            _topView.layoutParams.width = _topRect.width()
            requestLayout()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            filteredLog(this, TAG) {
                "onViewReleased xVel:$xvel yVel: $yvel"
            }

            // While dragging, a fast fling decides first and position decides otherwise; e.g. a
            // downward velocity of 2000 minimizes even above the threshold.
            if (state == State.DRAGGING) {
                run comb@{
                    if (yvel > Y_MIN_VELOCITY) {
                        minimize(true)
                        return@comb
                    }
                    if (yvel < -Y_MIN_VELOCITY) {
                        maximize(true)
                        return@comb
                    }
                    if (_topRect.top > _resizeThreshold)
                        minimize(true)
                    else
                        maximize(true)
                }
            } else if (state == State.MINIMIZED) {
                // With a width of 1080, a left edge past 540 closes to the right, a right edge
                // below 270 closes to the left, and anything else docks again.
                if (_topRect.left > _originalRect.right / 2) {
                    closeToRight()
                } else if (_topRect.right < _originalRect.right / 4) {
                    closeToLeft()
                } else {
                    minimize(true)
                }
            } else if (state == State.MAXIMIZED) {
                // Snaps back to the top after a sideways pull was clamped to x 0.
                maximize(true)
            }
        }
    }

    fun setTopViewCornerRadius(corner: Float) {
        // Black rounded rectangle set as the top frame background.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(Color.BLACK)
        drawable.cornerRadius = corner
        _topView.background = drawable
    }

    fun showTopView(value: Boolean) {
        if (value) {
            _topView.visibility = VISIBLE
            // Both branches reset _firstLayout so the next onLayout rebuilds the rectangles;
            // hidden, the top rectangle has height 0 and the bottom one fills the view.
            _firstLayout = true
            requestLayout()
        } else {
            _topView.visibility = GONE
            _firstLayout = true
            requestLayout()
        }
    }

    fun maximize() {
        maximize(false)
    }

    fun minimize() {
        minimize(false)
    }

    private fun maximize(settle: Boolean) {
        // settle uses settleCapturedViewAt for a release in progress; otherwise smoothSlideViewTo
        // moves the frame without a drag. Both aim at (0, 0) and send MAXIMIZED at once.
        if (settle) {
            if (_viewDragHelper.settleCapturedViewAt(0, 0)) {
                _viewDragHelper.continueSettling(true)
            }
        } else {
            if (_viewDragHelper.smoothSlideViewTo(_topView, 0, 0)) {
                _viewDragHelper.continueSettling(true)
            }
        }
        dispactchEvent(Event.MAXIMIZED)
    }

    private fun minimize(settle: Boolean) {
        if (settle) {
            // Same split as maximize, aimed at the docked corner; the invalidate starts the
            // computeScroll loop.
            if (_viewDragHelper.settleCapturedViewAt(_sideMargin, _finalTopRect.top)) {
                if (_viewDragHelper.continueSettling(true)) {
                    postInvalidateOnAnimation()
                }
            }
        } else {
            if (_viewDragHelper.smoothSlideViewTo(_topView, _sideMargin, _finalTopRect.top)) {
                if (_viewDragHelper.continueSettling(true)) {
                    postInvalidateOnAnimation()
                }
            }
        }
        dispactchEvent(Event.MINIMIZED)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (collapseEnable) {
            // while minimized the drag helper processes every touch event
            if (state == State.MINIMIZED) {
                // While minimized, the helper receives every event here, including those that go
                // on to the child checks below.
                _viewDragHelper.processTouchEvent(event)
            }

            // Also need to offer some protection, we don't want to handle Touch event,
            // if we trying to seek
            val seekbar = _topView.firstOf(SeekBar::class.java)
            // Raw screen coordinates are checked against the first SeekBar inside the top frame,
            // so touches on it are left to it.
            if (seekbar != null) {
                if (seekbar.isPointInside(event.rawX, event.rawY)) {
                    return false
                }
            }

            // Same for AppCompatImageButton
            val playpause = _topView.firstOf(AppCompatImageButton::class.java)
            if (playpause != null) {
                if (playpause.isPointInside(event.rawX, event.rawY)) {
                    return false
                }
            }

            //  normal dragging
            return _viewDragHelper.shouldInterceptTouchEvent(event) ||
                    _viewDragHelper.isViewUnder(_topView, event.x.toInt(), event.y.toInt())
        }
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (_firstLayout) {
            if (_collapsTopViewHeight == -1) {
                // right serves as the width, which holds when this view's left is 0; e.g. 1080
                // gives 1080 * 9 / 16 = 607 after integer division.
                _originalRect.set(0, 0, right, right * 9 / 16) // We don't have initial value set, lets compute it to 16:9 ratio
            } else {
                _originalRect.set(0, 0, right, _collapsTopViewHeight)
            }

            _topRect.set(_originalRect)

            // Scale it
            val smallHeight: Int = (_topRect.height() / _scaleFactor).roundToInt()
            val smallWidth: Int = (smallHeight * 16) / 9

            // Docked rectangle: collapsed height plus bottom margin above the bottom edge,
            // starting at the side margin.
            _finalTopRect.top = bottom - (smallHeight + _bottomMargin)
            _finalTopRect.bottom = bottom - _bottomMargin
            _finalTopRect.left = _sideMargin
            _finalTopRect.right = _sideMargin + smallWidth

            if (_topView.visibility == VISIBLE) {
                _topRect.top = 0
                _topRect.bottom = _originalRect.bottom
                _bottomRect.top = _topRect.bottom
                _bottomRect.left = 0
                _bottomRect.right = _topRect.right
                _bottomRect.bottom = bottom
                // E.g. bottom 1920, margin 48, height 607 gives 1265; with the top hidden the
                // height is 0, giving 1872.
                _resizeThreshold = bottom - (_bottomMargin + _topRect.height())

                _topView.layoutParams?.let { lp ->
                    lp.height = _originalRect.height()
                }

                _bottomView.layoutParams?.let { lp ->
                    lp.height = _bottomRect.height()
                }
            } else {
                _topRect.top = 0
                _topRect.bottom = 0
                _bottomRect.top = 0
                _bottomRect.left = 0
                _bottomRect.right = _topRect.right
                _bottomRect.bottom = bottom
                _resizeThreshold = bottom - (_bottomMargin + _topRect.height())

                _topView.layoutParams?.let { lp ->
                    lp.height = 0
                }

                _bottomView.layoutParams?.let { lp ->
                    lp.height = _bottomRect.height()
                }
            }

            /* Not First Layout Anymore */
            _firstLayout = false
        }

        /* Using ViewTree observer to ensure that the view have been laid out, then set the position and size */
        val topObserver = _topView.viewTreeObserver
        // Any pending listener is removed first, so one at most waits per frame; it places the
        // frame at _topRect over FrameLayout's default position, then removes itself.
        if (internalTopLayoutOnGlobalLayoutListener != null) {
            topObserver.removeOnGlobalLayoutListener(internalTopLayoutOnGlobalLayoutListener)
        }

        internalTopLayoutOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                _topView.layout(_topRect)
                topObserver.removeOnGlobalLayoutListener(this)
                internalTopLayoutOnGlobalLayoutListener = null
            }
        }
        topObserver.addOnGlobalLayoutListener(internalTopLayoutOnGlobalLayoutListener!!)

        /* Using ViewTree observer to ensure that the view have been laid out, then set the position and size */
        val bottomObserver = _bottomView.viewTreeObserver
        // Same pattern for the bottom frame and _bottomRect.
        if (internalBottomLayoutOnGlobalLayoutListener != null) {
            bottomObserver.removeOnGlobalLayoutListener(internalBottomLayoutOnGlobalLayoutListener)
        }

        internalBottomLayoutOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                _bottomView.layout(_bottomRect)
                bottomObserver.removeOnGlobalLayoutListener(this)
                internalBottomLayoutOnGlobalLayoutListener = null
            }
        }
        bottomObserver.addOnGlobalLayoutListener(internalBottomLayoutOnGlobalLayoutListener!!)
    }

    private var internalTopLayoutOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var internalBottomLayoutOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled: touches are consumed, so nothing behind this view receives them.
        if (!collapseEnable) {
            return true
        }

        // A tap on the docked panel reaches TapListener, which maximizes.
        if (state == State.MINIMIZED) {
            if (_topView.isPointInside(event.rawX, event.rawY)) {
                _tapGestureDetector.onTouchEvent(event)
            }
        }

        // the top view gets the event before the drag helper
        _topView.dispatchTouchEvent(event)
        // Returning true only over the top frame keeps later events of the gesture coming here
        // while the panel is under the finger.
        _viewDragHelper.processTouchEvent(event)
        return _viewDragHelper.isViewUnder(_topView, event.x.toInt(), event.y.toInt())
    }

    init {
        // Without attributes, margins default to 0 and the top height to -1; the bottom background
        // is set only from attributes, black by default.
        if (attrs != null) {
            // Retrieve any attributes
            val styledAttrs: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CollapsibleView
            )
            _sideMargin = styledAttrs.getDimensionPixelSize(R.styleable.CollapsibleView_collapse_side_margin, 0)
            _bottomMargin = styledAttrs.getDimensionPixelSize(R.styleable.CollapsibleView_collapse_bottom_margin, 0)
            _collapsTopViewHeight = styledAttrs.getDimensionPixelSize(R.styleable.CollapsibleView_top_view_height, -1)
            _bottomView.setBackgroundColor(
                styledAttrs.getColor(
                    R.styleable.CollapsibleView_bottom_view_bgColor,
                    Color.BLACK
                )
            )
            styledAttrs.recycle()
        } else {
            _sideMargin = 0
            _bottomMargin = 0
            _collapsTopViewHeight = -1
        }
        // Created once the margins are set, since the callback reads them during drags.
        _viewDragHelper = ViewDragHelper.create(this, 1.0f, Callback())
        _topView.setBackgroundColor(Color.BLACK)
        addView(_topView)
        addView(_bottomView)
    }

    companion object {
        /**
         * Log text of a dispatched event.
         */
        @JvmStatic
        fun eventLogMessage(event: Event): String = "dispactchEvent: $event"
    }
}
