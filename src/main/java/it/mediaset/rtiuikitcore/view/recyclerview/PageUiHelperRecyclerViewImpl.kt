/*
 * Adapts a PageRecyclerView to the PageUiHelper interface. It reports scroll offsets and visible
 * item positions, forwards scroll commands, and restores saved scroll state. Restores are
 * deferred. performOnFullyLoadedState waits for a global layout in which the view has a positive
 * size. When an item restore cannot use scrollToPositionWithOffset, performOnNextScrollIdleState
 * then waits for any smooth scroll to end before applying the extra scrollBy. Host scroll
 * listeners are wrapped in RecyclerView listeners and kept in a map so they can be removed later,
 * and scrollOffsetFlow is built on that same listener path.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import android.view.ViewTreeObserver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.host.OnScrollListener
import it.mediaset.rtiuikitcore.view.host.PageUiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PageUiHelperRecyclerViewImpl(private val prv: PageRecyclerView) : PageUiHelper {

    companion object {
        /**
         * The extra scroll of a restored item position, run once scrolling is idle.
         */
        @JvmStatic
        fun invokeScrollBy(helper: PageUiHelperRecyclerViewImpl, dx: Int?, dy: Int?) {
            helper.prv.scrollBy(dx.orZero(), dy.orZero())
        }

        /**
         * The restore run once the list is fully laid out (the block of [tryRestoreScrollPosition]).
         */
        @JvmStatic
        fun onCustomRestoreScrollPosition(helper: PageUiHelperRecyclerViewImpl, itemPosition: Int?, scrollX: Int?, scrollY: Int?): Unit = with(helper) {
                if (prv.isAttachedToWindow) {
                    // Only the first matching branch runs, so pixel offsets take priority over
                    // itemPosition. For example, itemPosition=5, scrollX=null and scrollY=300
                    // takes the vertical branch, which calls scrollBy(0, 300) only if the view's
                    // own scrollY reads 0. In that case the item position is ignored.
                    when {
                        // Both axes
                        scrollX != null && scrollY != null -> {
                            if (prv.scrollX == 0 && prv.scrollY == 0) {
                                prv.scrollBy(scrollX, scrollY)
                            }
                        }
                        // Horizontal scroll specific
                        scrollX != null -> {
                            if (prv.scrollX == 0) {
                                prv.scrollBy(scrollX, 0)
                            }
                        }
                        // Vertical scroll specific
                        scrollY != null -> {
                            if (prv.scrollY == 0) {
                                prv.scrollBy(0, scrollY)
                            }
                        }
                        // Index based scroll
                        itemPosition != null -> prv.scrollToPosition(itemPosition)
                    }
                }
        }

        /**
         * The restore run once the list is fully laid out (the block of [tryRestoreScrollItemPosition]).
         */
        @JvmStatic
        fun onCustomRestoreScrollItemPosition(helper: PageUiHelperRecyclerViewImpl, itemPosition: Int?, offsetX: Int?, offsetY: Int?): Unit = with(helper) {
                // A null itemPosition, or a view that is not attached, makes the restore a no-op.
                if (prv.isAttachedToWindow && itemPosition != null) {
                    // scrollToPositionWithOffset is present only on LinearLayoutManager
                    val lm = if (offsetX == null && offsetY != null) prv.layoutManager as? LinearLayoutManager else null
    
                    if (lm != null) {
                        // vertical scroll optimization
                        lm.scrollToPositionWithOffset(itemPosition, offsetY.orZero())
                    } else {
                        // scroll to position
                        // then compute extra scroll on attached layout
                        prv.scrollToPosition(itemPosition)
                        // The offsets are applied only after another complete layout and after any
                        // smooth scroll has finished, so the jump to itemPosition has settled
                        // before scrollBy moves the list further.
                        performOnFullyLoadedState { performOnNextScrollIdleState { invokeScrollBy(helper, offsetX, offsetY) } }
                    }
                }
        }
    }

    /**
     * Reads always return an empty map, and any assigned value is discarded.
     */
    override var composableIndexToHeightMap: Map<Int, Dp>
        get() = mapOf()
        set(_) {
            // do nothing
        }

    /**
     * Keyed by the host listener, so removeOnScrollListener can find the RecyclerView wrapper that
     * addOnScrollListener registered.
     */
    private val scrollListeners: MutableMap<OnScrollListener, RecyclerView.OnScrollListener> = mutableMapOf()

    /**
     * An offset of 0 is reported as null, so callers cannot tell "at the start" from "nothing to
     * scroll".
     */
    override fun computeHorizontalScrollOffset(): Int? {
        // RV result range: [0, ∞]
        return prv.computeHorizontalScrollOffset().takeIf { it > 0 }
    }

    override fun computeVerticalScrollOffset(): Int? {
        // RV result range: [0, ∞]
        return prv.computeVerticalScrollOffset().takeIf { it > 0 }
    }

    /**
     * Returns null when the layout manager is not a LinearLayoutManager or reports a negative
     * position such as an empty list.
     */
    override fun findFirstVisibleItemPosition(): Int? {
        return (prv.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition()
            ?.takeIf { it >= 0 }
    }

    override fun findLastCompletelyVisibleItemPosition(): Int? {
        return (prv.layoutManager as? LinearLayoutManager)
            ?.findLastCompletelyVisibleItemPosition()
            ?.takeIf { it >= 0 }
    }

    override fun findLastVisibleItemPosition(): Int? {
        return (prv.layoutManager as? LinearLayoutManager)
            ?.findLastVisibleItemPosition()
            ?.takeIf { it >= 0 }
    }

    /**
     * The array is filled on the main dispatcher and returned only after withContext resumes, so
     * the caller always receives the filled coordinates.
     */
    override suspend fun getLocationOnScreen(): IntArray = IntArray(2).let {
        withContext(Dispatchers.Main) { prv.getLocationOnScreen(it) }
        it
    }

    /**
     * Unlike getLocationOnScreen, this performs no dispatcher switch and reads the location on the
     * calling thread.
     */
    override fun getLocationOnScreenSync(): IntArray {
        val location = IntArray(2)
        prv.getLocationOnScreen(location)
        return location
    }

    /**
     * Reflects only the layout manager's smooth-scroll state, and safe() handles a missing layout
     * manager.
     */
    override val isScrolling: Boolean
        get() = prv.layoutManager?.isSmoothScrolling.safe()

    override fun scrollToTop() {
        scrollToTop(0)
    }

    /**
     * The list jumps to item 0, then scrolls by the offset along the linear orientation. For
     * example, scrollOffsetPx=50 on a vertical list gives scrollBy(0, 50). Non-linear layout
     * managers get no offset.
     */
    override fun scrollToTop(scrollOffsetPx: Int) {
        prv.scrollToPosition(0)

        when ((prv.layoutManager as? LinearLayoutManager)?.orientation) {
            RecyclerView.VERTICAL -> prv.scrollBy(0, scrollOffsetPx)
            RecyclerView.HORIZONTAL -> prv.scrollBy(scrollOffsetPx, 0)
        }
    }

    override fun tryRestoreScrollPosition(itemPosition: Int?, scrollX: Int?, scrollY: Int?) =
        performOnFullyLoadedState { onCustomRestoreScrollPosition(this, itemPosition, scrollX, scrollY) }

    override fun tryRestoreScrollItemPosition(itemPosition: Int?, offsetX: Int?, offsetY: Int?) =
        performOnFullyLoadedState { onCustomRestoreScrollItemPosition(this, itemPosition, offsetX, offsetY) }

    override fun addOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        prv.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun removeOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        prv.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Each call registers its own listener, which stays registered through zero-sized layouts
     * until the first layout with positive width and height. The listener removes itself before
     * running block, so block runs at most once.
     */
    override fun performOnFullyLoadedState(block: () -> Unit) {
        prv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (prv.measuredWidth > 0 && prv.measuredHeight > 0) {
                    prv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block()
                }
            }
        })
    }

    override fun performOnNextScrollIdleState(block: () -> Unit) {
        // When no smooth scroll is running, block runs immediately on the calling thread.
        if (prv.layoutManager?.isSmoothScrolling.safe()) {
            prv.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The listener is removed before block runs, so a later idle state
                            // does not run block again.
                            prv.removeOnScrollListener(this)
                            block()
                        }
                    }
                }
            )
        } else {
            block()
        }
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        val innerListener = object : RecyclerView.OnScrollListener() {

            // The last deltas are kept so that state-change callbacks, which have no deltas of
            // their own, can report them.
            private var dx = 0
            private var dy = 0
            private var isScrolling: Boolean = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every state other than idle counts as scrolling.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                // For example, after onScrolled with dy=12, a change to the idle state reports
                // isScrolling=false with dx=0 and dy=12.
                listener.onScrolled(this@PageUiHelperRecyclerViewImpl, isScrolling, this.dx, this.dy)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this.dx = dx
                this.dy = dy
                listener.onScrolled(this@PageUiHelperRecyclerViewImpl, isScrolling, dx, dy)
            }
        }
        scrollListeners[listener] = innerListener
        prv.addOnScrollListener(innerListener)
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        // A listener that was never added, or was already removed, is ignored.
        scrollListeners[listener]?.let {
            prv.removeOnScrollListener(it)
            scrollListeners.remove(listener)
        }
    }

    override fun scrollToPosition(position: Int) {
        prv.scrollToPosition(position)
    }

    override fun setBackgroundColor(color: Int) {
        prv.setBackgroundColor(color)
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        prv.smoothScrollBy(dx, dy)
    }

    override fun smoothScrollToPosition(position: Int) {
        prv.smoothScrollToPosition(position)
    }

    /**
     * Each collection registers its own listener and first emits (0, 0) before any scroll happens.
     * awaitClose unregisters the listener when the collector cancels.
     */
    override val scrollOffsetFlow: Flow<IntSize> get() = callbackFlow {
        send(IntSize(0, 0))
        val listener = object : OnScrollListener {
            override fun onScrolled(uiHelper: PageUiHelper, isScrolling: Boolean, dx: Int, dy: Int) {
                val x = computeHorizontalScrollOffset()
                val y = computeVerticalScrollOffset()
                // An offset of 0 maps to null, so each missing axis is emitted as 0.
                trySend(IntSize(x.orZero(), y.orZero()))
            }
        }
        addOnScrollListener(listener)
        awaitClose { removeOnScrollListener(listener) }
    }
}
