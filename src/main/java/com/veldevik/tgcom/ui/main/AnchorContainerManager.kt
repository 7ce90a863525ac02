/*
 * Manages a floating container that can be detached from and reattached to its original parent,
 * sized as a 16:9 box, and flung sideways to close. Swipeable owns the container, and its setup
 * wires a SwipeToClose instance to it; setup must run before attachAnchor or detachAnchor, because
 * both read lateinit fields. TouchInterceptor receives the container's intercepted touches. Taps
 * go to the button under the finger, drags move the container's translationX, and a fast enough UP
 * animates it off screen. AnimateAndCloseListener then hides the container and calls onClose. The
 * VelocityTracker kept in SwipeToClose is shared by the DOWN, MOVE and UP events of one gesture.
 */
package com.veldevik.tgcom.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.github.rubensousa.previewseekbar.PreviewSeekBar
import com.veldevik.tgcom.utils.customView.GestureFrameLayout
import com.veldevik.tgcom.utils.customView.OnInterceptTouchEventListener
import com.veldevik.tgcom.utils.findViewsByClass
import com.veldevik.tgcom.utils.findViewsById
import com.veldevik.tgcom.utils.getScreenSize
import it.obvara.tgcom.R
import it.mediaset.lab.player.kit.internal.skin.view.RTILabImageButton
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.isTablet
import it.mediaset.rtiuikitcore.utils.safeAddView
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow

interface AnchorContainerManager {

    class Swipeable : AnchorContainerManager {
        lateinit var anchorContainer: GestureFrameLayout
        /**
         * These params, captured in setup, are passed back when the container is re-added, so it
         * returns with the layout params it first had.
         */
        lateinit var anchorContainerInitLayoutParams: ViewGroup.LayoutParams
        /**
         * This is null when the container had no ViewGroup parent at setup, and attachAnchor then
         * does nothing.
         */
        var container: ViewGroup? = null

        var showHideAnimation: ShowHideAnimation.VerticalOffset? = null
        val swipeToClose = SwipeToClose().apply { enabled = true }
        val isVisible = MutableStateFlow(false)

        /**
         * Takes over the anchor container of the layout: remembers its parent and layout params,
         * its slide animation and the swipe-to-close gesture on it.
         */
        fun setup(anchorContainer: GestureFrameLayout) {
            this.anchorContainer = anchorContainer
            anchorContainerInitLayoutParams = anchorContainer.layoutParams
            container = anchorContainer.parent as? ViewGroup
            showHideAnimation = ShowHideAnimation.VerticalOffset(anchorContainer)
            swipeToClose.anchorContainer = anchorContainer
            swipeToClose.gestureDetector = GestureDetector(anchorContainer.context, SwipeToClose.TapConsumingListener())
            swipeToClose.viewConfiguration = ViewConfiguration.get(anchorContainer.context)
            // The same interceptor is stored on swipeToClose and registered on the container, so
            // events the container intercepts reach onTouchIntercepted.
            swipeToClose.interceptListener = SwipeToClose.TouchInterceptor(anchorContainer, swipeToClose).also {
                anchorContainer.setOnInterceptTouchEventListener(it)
            }
        }

        /**
         * Clears the container's children first and then removes the container from the parent
         * recorded in setup.
         */
        fun detachAnchor() {
            anchorContainer.removeAllViews()
            container?.removeView(anchorContainer)
        }

        fun attachAnchor() {
            val anchorView = container ?: return
            // Children are cleared before re-adding, so a reattached container always starts
            // empty.
            anchorContainer.removeAllViews()
            anchorView.safeAddView(anchorContainer, anchorContainerInitLayoutParams)
            val previewMaxWidth = with(anchorContainer.context.resources.displayMetrics) {
                val widthFactor =
                    if (anchorContainer.context.isTablet()) {
                        1.5f
                    } else {
                        1f
                    }
                // Example at density 2 on a phone: ceil(1 * 332.14 * 2) = ceil(664.28) = 665 px.
                // On a tablet the result is ceil(996.42) = 997 px. On a 1080 px wide screen the
                // horizontal cap is 1080 - 64 = 1016, so the phone width is min(1016, 665) = 665.
                val maxDefaultWidth = ceil(widthFactor * 332.14f * density).roundToInt()
                val maxHorizontalWidth = widthPixels - ceil(density * 32f).roundToInt()
                min(maxHorizontalWidth, maxDefaultWidth)
            }
            // Height keeps a 16:9 ratio: ceil(665 * 9 / 16) = ceil(374.06) = 375 px.
            val previewMaxHeight = ceil(previewMaxWidth * 9f / 16f).roundToInt()
            // Width and height are set after the view is added, on whatever params the container
            // holds at that point; without params nothing is resized.
            anchorContainer.layoutParams?.width = previewMaxWidth
            anchorContainer.layoutParams?.height = previewMaxHeight
        }
    }

    class SwipeToClose {
        /**
         * Holds the DOWN's rawX minus the container's translationX at that moment, so MOVE keeps
         * the finger's offset. Example: DOWN at rawX 300 with translation 20 stores 280, and a
         * MOVE to rawX 350 gives translation 70.
         */
        var downX: Int = 0

        lateinit var anchorContainer: GestureFrameLayout
        var enabled: Boolean = false

        var gestureDetector: GestureDetector? = null
        var velocityTracker: VelocityTracker? = null
        var viewConfiguration: ViewConfiguration? = null

        var interceptListener: TouchInterceptor? = null

        var onClose: (() -> Unit)? = null

        class TapConsumingListener : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        }

        class TouchInterceptor(val view: GestureFrameLayout, val swipeToClose: SwipeToClose) :
            OnInterceptTouchEventListener {
            /**
             * This is a 48 dp minimum touch target. Example at density 2: a 30 px wide button gets
             * a margin of (96 - 30) / 2 = 33 px per side, so it is hit-tested as 96 px wide.
             */
            private val thresholdPx = view.context.dpToPx(48f)

            override fun onTouchIntercepted(motionEvent: MotionEvent) {
                val context = view
                val swipeToClose = swipeToClose
                val gestureDetector = swipeToClose.gestureDetector
                val velocityTracker = swipeToClose.velocityTracker
                val viewConfig = swipeToClose.viewConfiguration
                val seekbarContainer =
                    context.findViewsByClass(PreviewSeekBar::class.java).firstOrNull()
                // A touch that lands on the first PreviewSeekBar found inside the container
                // returns early, so the seek bar gets the gesture unmoved.
                if (seekbarContainer != null && isEventInTouchArea(
                        seekbarContainer,
                        motionEvent,
                        selector = { true },
                    )
                ) {
                    filteredLog("InterceptTouchEvent") {
                        "[WARNING] Skipping interception while clicking on player\n$seekbarContainer"
                    }
                    return
                }
                // The event is treated as a tap in three cases: there is no detector, the detector
                // reports a single tap, or an UP has rawX equal to the stored downX. A tap never
                // moves the container.
                if (gestureDetector == null || gestureDetector.onTouchEvent(motionEvent) ||
                    (motionEvent.actionMasked == MotionEvent.ACTION_UP &&
                        motionEvent.rawX.toInt() == swipeToClose.downX)
                ) {
                    // click -> block propagation / allow regular listeners to work
                    val buttons = mutableListOf<View>()
                    // The candidates are every RTILabImageButton in the container plus the two
                    // preview buttons looked up by id.
                    buttons.addAll(
                        context.findViewsByClass(RTILabImageButton::class.java)
                    )
                    buttons.addAll(
                        context.findViewsById(
                            mutableListOf(
                                R.id.live_preview_continue_watch_button,
                                R.id.live_preview_continue_exit_button,
                            ),
                        ),
                    )
                    // firstOrNull stops at the first candidate whose widened area holds the touch
                    // and whose performClick returns true. Later buttons are not clicked, and the
                    // result itself is ignored.
                    buttons.firstOrNull {
                            isEventInTouchArea(
                                view = it,
                                event = motionEvent,
                                marginX = if (it.width < thresholdPx) {
                                    (thresholdPx - it.width) / 2
                                } else {
                                    0
                                },
                                marginY = if (it.height < thresholdPx) {
                                    (thresholdPx - it.height) / 2
                                } else {
                                    0
                                },
                            ) { _: MotionEvent ->
                                it.performClick()
                            }
                    }
                    // Returning here keeps any tap from reaching the drag and fling logic below.
                    return
                }
                val translationX = motionEvent.rawX.toInt()
                when (motionEvent.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        swipeToClose.downX = translationX - context.translationX.toInt()
                        // One tracker is reused across gestures and cleared on each DOWN, so
                        // velocity only reflects the current gesture.
                        if (velocityTracker == null) {
                            swipeToClose.velocityTracker = VelocityTracker.obtain()
                        } else {
                            velocityTracker.clear()
                        }
                        swipeToClose.velocityTracker?.addMovement(motionEvent)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        swipeToClose.velocityTracker?.addMovement(motionEvent)
                        // The container follows the finger only while the event is over its
                        // visible area; otherwise the translation is left as it was.
                        if (motionEvent.isEventOverView(context)) {
                            view.translationX = translationX.toFloat() - swipeToClose.downX
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Velocity is in pixels per second, capped at 1000 px/s in either
                        // direction.
                        swipeToClose.velocityTracker?.computeCurrentVelocity(1000, 1000f)
                        // Without a tracker, for example after a CANCEL with no new DOWN, the UP
                        // returns here without snapping back.
                        val velocityX = swipeToClose.velocityTracker?.xVelocity ?: return
                        val overView = motionEvent.isEventOverView(context)
                        val minimumFlingVelocity =
                            viewConfig?.scaledMinimumFlingVelocity ?: 0
                        // A rightward fling needs positive velocity above the system minimum and a
                        // container already shifted right. It animates to screen width plus two
                        // container widths, well past the right edge.
                        if (overView && velocityX > minimumFlingVelocity && context.translationX > 0) {
                            val screenSize = context.context.getScreenSize()
                            context.animate()
                                .translationX(screenSize.x.toFloat() + 2 * context.width)
                                .setDuration(500)
                                .setListener(AnimateAndCloseListener(swipeToClose))
                            return
                        }
                        // This is the mirror case for the left: it needs negative velocity and a
                        // leftward shift, and it moves three container widths to the left.
                        if (overView && velocityX < -minimumFlingVelocity && context.translationX < 0) {
                            context.animate()
                                .translationX(-3f * context.width)
                                .setDuration(500)
                                .setListener(AnimateAndCloseListener(swipeToClose))
                            return
                        }
                        // Any other release slides the container back to its resting position over
                        // 500 ms.
                        context.animate().translationX(0f).setDuration(500)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // The recycled tracker is dropped, and the next DOWN obtains a new one.
                        swipeToClose.velocityTracker?.recycle()
                        swipeToClose.velocityTracker = null
                    }
                }
            }
        }

        class AnimateAndCloseListener(private val swipeToClose: SwipeToClose) : AnimatorListenerAdapter() {
            /**
             * Cleared on cancel or on the first end, so the close steps run at most once and never
             * after a cancelled animation.
             */
            var active = true

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                active = false
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!active) {
                    return
                }
                active = false
                swipeToClose.anchorContainer.visibility = View.GONE
                // Translation is reset after hiding, so the next time the container is shown it
                // starts unshifted.
                swipeToClose.anchorContainer.translationX = 0f
                swipeToClose.onClose?.invoke()
            }
        }

        companion object {
            /**
             * The result is true when the event's local x and y are at least zero and below the
             * width and height of the view's global visible rect. It is false when that rect is
             * empty.
             */
            fun MotionEvent.isEventOverView(view: View): Boolean {
                val rect = Rect().apply {
                    view.getGlobalVisibleRect(this)
                }
                val rectF = RectF(rect)
                return rectF.contains(rectF.left + x, rectF.top + y, rectF.right, rectF.bottom)
            }

            /**
             * Compares raw screen coordinates with the view's on-screen box, grown by the margins
             * on each side, with both ends included. The selector runs only for a hit, and its
             * result becomes the return value.
             */
            fun isEventInTouchArea(
                view: View,
                event: MotionEvent,
                marginX: Int = 0,
                marginY: Int = 0,
                selector: (MotionEvent) -> Boolean,
            ): Boolean {
                val screenLocation = IntArray(2)
                view.getLocationOnScreen(screenLocation)
                val xRange = screenLocation.getOrNull(0)
                    ?.let { location -> (location - marginX..location + view.width + marginX) }
                    ?: (IntRange.EMPTY)
                val yRange = screenLocation.getOrNull(1)
                    ?.let { location -> (location - marginY..location + view.height + marginY) }
                    ?: (IntRange.EMPTY)
                if (event.rawX.toInt() in xRange && event.rawY.toInt() in yRange) {
                    return selector(event)
                }
                return false
            }
        }
    }

    sealed interface ShowHideAnimation {
        /**
         * Holds the on-screen and off-screen y positions for a vertical slide, with a 300 ms
         * default duration and an optional interpolator.
         */
        data class VerticalOffset(
            val shownYOffset: Float,
            val hiddenYOffset: Float,
            val interpolator: TimeInterpolator? = null,
            val duration: Long = 300L,
        ) : ShowHideAnimation {

            /**
             * The shown position is the view's current y, and the hidden position is the screen
             * height, just below the bottom edge.
             */
            constructor(view: GestureFrameLayout) : this(
                shownYOffset = view.y,
                hiddenYOffset = view.context.getScreenSize().y.toFloat(),
            )

            class HidingAnimatorListener : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                }
            }

            /**
             * Runs the optional callback once the showing animation ends.
             */
            class ShowingAnimatorListener(private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            }
        }
    }
}
