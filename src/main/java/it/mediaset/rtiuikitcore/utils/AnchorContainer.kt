/*
 * A frame layout that keeps one inner host frame, holding at most one attached view, at one of a
 * set of corner anchors. The user can drag the host by touch, and on release it animates to the
 * nearest allowed anchor. XML attributes set the host size, the margins and the anchor bitmask.
 * After the first global layout the host moves to the first anchor. Anchor positions use measured
 * sizes, so they only make sense after measure. The touch handlers share the drag flag and the
 * last touch point.
 */
package it.mediaset.rtiuikitcore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import it.mediaset.rtiuikitcore.R

class AnchorContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each code is a single bit, so the anchors attribute can combine them: 0b0101 selects
     * TOP_LEFT and BOTTOM_LEFT.
     */
    enum class Anchor(val code: Int) {
       TOP_LEFT(0b0001),
        TOP_RIGHT(0b0010),
        BOTTOM_LEFT(0b0100),
        BOTTOM_RIGHT(0b1000)
    }

    /**
     * This is the frame that actually moves; outside edit mode it stays GONE until a view is
     * attached.
     */
    private val _viewHost: FrameLayout = FrameLayout(context)

    private val _availableAnchors: MutableSet<Anchor> = mutableSetOf()

    /**
     * This exposes the same set object read-only, so later addAnchor and removeAnchor calls show
     * through it.
     */
    val availableAnchors: Set<Anchor> = _availableAnchors

    private var _dragging: Boolean = false

    /**
     * Holds the touch point of the latest event during a drag, so each move applies only the step
     * since the previous event.
     */
    private val _startMotionPosition: FloatPoint = FloatPoint(0f, 0f)

    /**
     * Gap in pixels between the host and the container's left or right edge at each anchor.
     */
    private var _horizontalMargin: Float = 0f

    private var _verticalMargin: Float = 0f

    init {
        // The host is added before the attributes are read so that it has generated layout params
        // for the width and height assignments below.
        addView(_viewHost)
        if(isInEditMode) {
            _viewHost.setBackgroundColor(Color.RED)
        }
        else {
            _viewHost.visibility = GONE
        }
        context.theme.obtainStyledAttributes(attrs, R.styleable.AnchorContainer, 0, 0).apply {
            try {
                _viewHost.layoutParams.width = getDimensionPixelSize(R.styleable.AnchorContainer_host_width, 300)
                _viewHost.layoutParams.height = getDimensionPixelSize(R.styleable.AnchorContainer_host_height, 200)
                _horizontalMargin = getDimensionPixelSize(R.styleable.AnchorContainer_host_horizontal_margin, 0).toFloat()
                _verticalMargin = getDimensionPixelSize(R.styleable.AnchorContainer_host_vertical_margin, 0).toFloat()
                // The default allows only BOTTOM_LEFT; a value of 0b1010 would enable TOP_RIGHT
                // and BOTTOM_RIGHT.
                val anchorBitMask = getInt(R.styleable.AnchorContainer_anchors, Anchor.BOTTOM_LEFT.code)
                Anchor.values().forEach {
                    if((it.code and anchorBitMask) != 0)
                        _availableAnchors.add(it)
                }
            } finally {
                recycle()
            }
        }
        // Positioning waits for layout because anchor positions need measured sizes. The listener
        // removes itself so it runs once, and with no anchors it returns without moving.
        this.viewTreeObserver.addOnGlobalLayoutListener(object:ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                this@AnchorContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                moveTo(_availableAnchors.firstOrNull() ?: return, true)
            }
        })
    }

    /**
     * Compares the host's top-left corner with each anchor by squared distance. Host (10,500)
     * against TOP_LEFT (0,0) gives 250100 and against BOTTOM_LEFT (0,480) gives 500, so
     * BOTTOM_LEFT wins. An empty set yields (0,0).
     */
    private fun findNearestAnchor(): FloatPoint {
        var anchorTarget = FloatPoint(0f, 0f)
        val hostPosition = FloatPoint(_viewHost.x, _viewHost.y)
        var distance = Float.MAX_VALUE
        _availableAnchors.forEach {
            val positionTypeAnchor = positionForAnchor(it)
            val newDistance = positionTypeAnchor.squareDistTo(hostPosition)
            if(newDistance < distance) {
                anchorTarget = positionTypeAnchor
                distance = newDistance
            }
        }
        return anchorTarget
    }

    /**
     * Returns the host's top-left coordinate; with a 1000x600 container, a 300x200 host and 16px
     * margins, BOTTOM_RIGHT is (684, 384).
     */
    private fun positionForAnchor(anchor: Anchor): FloatPoint {
        return when(anchor) {
            Anchor.TOP_LEFT -> FloatPoint(_horizontalMargin, _verticalMargin)
            Anchor.TOP_RIGHT -> FloatPoint(measuredWidth.toFloat() - _viewHost.measuredWidth.toFloat() - _horizontalMargin, _verticalMargin)
            Anchor.BOTTOM_LEFT -> FloatPoint(_horizontalMargin, measuredHeight.toFloat() - _viewHost.measuredHeight.toFloat() - _verticalMargin)
            Anchor.BOTTOM_RIGHT -> FloatPoint(measuredWidth.toFloat() - _viewHost.measuredWidth.toFloat() - _horizontalMargin,
                measuredHeight.toFloat() - _viewHost.measuredHeight.toFloat() - _verticalMargin)
        }
    }

    /**
     * Only widens the snap targets; the host is not moved.
     */
    fun addAnchor(anchor: Anchor) {
        _availableAnchors.add(anchor)
    }

    /**
     * Throws IllegalArgumentException if the host already has a child or the view has a parent;
     * the view fills the host, which becomes visible.
     */
    fun attach(view: View) {
        if(_viewHost.childCount > 0)
            throw java.lang.IllegalArgumentException("A view is already attached")
        if(view.parent != null)
            throw java.lang.IllegalArgumentException("Attacched view has already a parent")
        _viewHost.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        _viewHost.visibility = VISIBLE
    }

    /**
     * Returns null when empty; the host keeps its visibility after removal.
     */
    fun detach(): View? {
        return if(_viewHost.childCount > 0) {
            val view = _viewHost.getChildAt(0)
            _viewHost.removeViewAt(0)
            view
        } else null
    }

    fun moveTo(anchor: Anchor, animate: Boolean = true) {
        val position = positionForAnchor(anchor)
        if(animate)
            _viewHost.animate().x(position.x).y(position.y).setDuration(250L).start()
        else {
            _viewHost.x = position.x
            _viewHost.y = position.y
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A drag starts only when ACTION_DOWN falls inside the host's bounds; otherwise every
        // event returns false and is not consumed.
        return when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                if(
                    event.x >= _viewHost.x
                    && event.x <= _viewHost.x + _viewHost.measuredWidth
                    && event.y >= _viewHost.y
                    && event.y <= _viewHost.y + _viewHost.measuredHeight
                ) {
                    _startMotionPosition.set(event.x, event.y)
                    _dragging = true
                    true
                } else false
            }
            MotionEvent.ACTION_MOVE -> {
                if(_dragging) {
                    val deltaX = event.x - _startMotionPosition.x
                    val deltaY = event.y - _startMotionPosition.y
                    _startMotionPosition.set(event.x, event.y)
                    _viewHost.x = _viewHost.x + deltaX
                    _viewHost.y = _viewHost.y + deltaY
                    true
                } else false
            }
            MotionEvent.ACTION_UP -> {
                if(_dragging) {
                    _dragging = false
                    // snap the host to the closest available anchor
                    val anchor  = findNearestAnchor()
                    _viewHost.animate().x(anchor.x).y(anchor.y).setDuration(250L).start()
                    true
                } else false
            }
            else -> false
        }
    }

    /**
     * If the set becomes empty, BOTTOM_LEFT is restored so one anchor always remains, then the
     * host animates to the first anchor even if it was elsewhere.
     */
    fun removeAnchor(anchor: Anchor) {
        _availableAnchors.remove(anchor)
        if(_availableAnchors.isEmpty())
            _availableAnchors.add(Anchor.BOTTOM_LEFT)
        moveTo(_availableAnchors.first(), true)
    }
}
