/*
 * Adapts a Compose ScrollState column or row, hosted in an Android View, to a RecyclerView-like
 * helper interface for paging, visibility queries and scroll restore. Each item passed through
 * wrapComponent is wrapped in two Boxes. The outer Box records the item's start and end pixels
 * along the scroll axis in content coordinates. The inner Box measures and caches the item's
 * height so that a recomposed item keeps its space. The find-position and scroll-to-position
 * methods read those recorded offsets against scrollState and the container size. Scroll listeners
 * are fed from scrollStateBundleFlow, and the restore methods wait for a layout pass with a
 * non-zero view size before scrolling.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.utils.safeAnimateScrollBy
import it.mediaset.rtiuikitcore.utils.safeAnimatedScrollTo
import it.mediaset.rtiuikitcore.utils.safeLastScrolledBackward
import it.mediaset.rtiuikitcore.utils.safeLastScrolledForward
import it.mediaset.rtiuikitcore.utils.safeScrollBy
import it.mediaset.rtiuikitcore.utils.safeScrollTo
import it.mediaset.rtiuikitcore.utils.safeValue
import it.mediaset.rtiuikitcore.view.host.OnScrollListener
import it.mediaset.rtiuikitcore.view.host.PageUiComposeHelper
import it.mediaset.rtiuikitcore.view.host.PageUiHelper
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListOrientation.HORIZONTAL
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListOrientation.VERTICAL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Compose UI Helper made to support column layout in pages.
 */
class PageUIHelperColumnImpl(
    private val compositionView: View,
    private val containerCoordinatesProvider: () -> LayoutCoordinates?,
    internal val scrollState: ScrollState,
    private val scrollStateBundleFlow: StateFlow<ScrollStateBundle?>,
    internal val compositionScope: CoroutineScope,
    internal val orientation: PageHostLazyListOrientation
): PageUiComposeHelper {

    /**
     * Membership here decides whether each collector started by addOnScrollListener keeps
     * forwarding. Removing a listener stops its collector only at the next bundle emission.
     */
    private val scrollListeners = mutableListOf<OnScrollListener>()

    /**
     * Measured item heights keyed by position. They seed the minimum height of a wrapper when it
     * is composed again. Entries are only added or overwritten.
     */
    private val composableIndexToHeightMapStore = mutableMapOf<Int, Dp>()

    /**
     * Start and end pixels of each composed item along the scroll axis, in content coordinates.
     * Only recordItemOffset writes here, and no entry is ever removed.
     */
    private val itemOffsetBundleMap = mutableMapOf<Int, ItemOffsetBundle>()

    /**
     * Fallback minimum height for positions with no cached height.
     */
    private var initialComposableHeightDp = defaultInitialComposableHeightDp

    override fun addOnGlobalLayoutListener(listener: OnGlobalLayoutListener) {
        compositionView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        scrollListeners.add(listener)
        // Each call launches its own collector, so adding the same listener twice gives two
        // collectors. One removal drops only one list entry, so both collectors keep running.
        compositionScope.launch {
            scrollStateBundleFlow.filterNotNull().collect {
                val currentListener = scrollListeners.firstOrNull { it == listener }
                if (currentListener != null) {
                    currentListener.onScrolled(this@PageUIHelperColumnImpl, it.isScrolling, it.dx, it.dy)
                } else {
                    // Cancels this collector once the listener has been removed, so the coroutine
                    // does not outlive its listener.
                    cancel()
                }
            }
        }
    }

    override fun computeHorizontalScrollOffset(): Int? {
        val offset = getScrollOffset()
        // Returns null on the axis that does not match the orientation, and also at offset 0. For
        // example, a VERTICAL helper at scroll 0 returns null, and at scroll 350 it returns 350.
        return if (orientation == HORIZONTAL && offset > 0) offset else null
    }

    override fun computeVerticalScrollOffset(): Int? {
        val offset = getScrollOffset()
        return if (orientation == VERTICAL && offset > 0) offset else null
    }

    override fun findFirstVisibleItemPosition(): Int? {
        return if (itemOffsetBundleMap.isNotEmpty()) {
            val scrollOffset = getScrollOffset()
            // Walks keys in ascending order and assumes item starts grow with position. With
            // starts 0, 300 and 600 at scroll 350, it returns the 600 item, because 301 < 350. A
            // partly scrolled-off item is not counted, and one pixel of tolerance is allowed.
            itemOffsetBundleMap
                .entries
                .sortedBy { it.key }
                .firstOrNull { it.value.offsetItemStart + 1 >= scrollOffset }
                ?.key
        } else {
            null
        }
    }

    override fun findLastCompletelyVisibleItemPosition(): Int? {
        // With no container coordinates the visible window is unknown, so the result is null.
        val lastCoords = containerCoordinatesProvider() ?: return null
        return if (itemOffsetBundleMap.isNotEmpty()) {
            val containerStart = getContainerStart()
            val containerEnd = getContainerEnd(lastCoords)
            // The window is [scroll, scroll + container size]. At scroll 350 with a height of
            // 1000, the window is [350, 1350]. Item (1200, 1500) is skipped and (900, 1200) is
            // returned.
            itemOffsetBundleMap
                .entries
                .sortedByDescending { it.key }
                .firstOrNull { it.value.offsetItemStart >= containerStart && it.value.offsetItemEnd <= containerEnd }
                ?.key
        } else {
            null
        }
    }

    override fun findLastVisibleItemPosition(): Int? {
        val lastCoords = containerCoordinatesProvider() ?: return null
        return if (itemOffsetBundleMap.isNotEmpty()) {
            val containerStart = getContainerStart()
            val containerEnd = getContainerEnd(lastCoords)
            // Unlike the fully visible check, any overlap counts here. In the window [350, 1350],
            // item (1200, 1500) overlaps, so it is returned.
            itemOffsetBundleMap
                .entries
                .sortedByDescending { it.key }
                .firstOrNull { it.value.offsetItemStart < containerEnd && it.value.offsetItemEnd > containerStart }
                ?.key
        } else {
            null
        }
    }

    override var composableIndexToHeightMap: Map<Int, Dp>
        get() = composableIndexToHeightMapStore.toMap()
        set(map) {
        // Merges into the store, so keys absent from the new map keep their old heights.
        composableIndexToHeightMapStore.putAll(map)
        }

    override suspend fun getLocationOnScreen(): IntArray {
        val result = IntArray(2)
        // The View call runs on the main thread, and the array is filled there before it is
        // returned.
        withContext(Dispatchers.Main) {
            compositionView.getLocationOnScreen(result)
        }
        return result
    }

    /**
     * Reads the location on the caller's thread without switching dispatchers.
     */
    override fun getLocationOnScreenSync(): IntArray = IntArray(2).also { compositionView.getLocationOnScreen(it) }

    override val scrollOffsetFlow: Flow<IntSize> get() = callbackFlow {
        // Emits (0, 0) first so that a collector has a value before any scroll. Each collection
        // registers its own listener, because the flow is rebuilt per collector.
        send(IntSize(0, 0))
        val listener = object : OnScrollListener {
            override fun onScrolled(uiHelper: PageUiHelper, isScrolling: Boolean, dx: Int, dy: Int) {
                // One axis always yields null for this helper, so a null offset is sent as zero.
                val x = computeHorizontalScrollOffset()

                val y = computeVerticalScrollOffset()

                trySend(IntSize(x.orZero(), y.orZero()))
            }
        }
        addOnScrollListener(listener)
        // Removing the listener on close lets the collector launched in addOnScrollListener cancel
        // itself at its next emission.
        awaitClose { removeScrollOffsetListener(this@PageUIHelperColumnImpl, listener) }
    }

    override val isScrolling: Boolean get() = scrollState.isScrollInProgress

    override fun lastScrolledBackward(): Boolean = scrollState.safeLastScrolledBackward

    override fun lastScrolledForward(): Boolean = scrollState.safeLastScrolledForward

    override fun performOnFullyLoadedState(block: () -> Unit) {
        // Waits for the first global layout pass in which the view has a non-zero width and
        // height.
        compositionView.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (compositionView.measuredWidth > 0 && compositionView.measuredHeight > 0) {
                    // The listener unregisters itself before running the block, so the block runs
                    // at most once per call.
                    compositionView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block()
                }
            }
        })
    }

    override fun performOnNextScrollIdleState(block: () -> Unit) {
        compositionScope.launch(Dispatchers.Default) {
            // The read of isScrollInProgress inside snapshotFlow makes it re-emit on change. first
            // returns immediately if no scroll is in progress at that moment.
            snapshotFlow { isScrollingState(this@PageUIHelperColumnImpl) }.first { it == false }
            // Skips the block if the scope was cancelled while waiting.
            ensureActive()
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    override fun removeOnGlobalLayoutListener(listener: OnGlobalLayoutListener) {
        compositionView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        scrollListeners.remove(listener)
    }

    override fun scrollToPosition(position: Int) {
        // Positions that were never composed have no recorded offset, so the call does nothing for
        // them.
        val bundle = itemOffsetBundleMap[position]
        if (bundle != null) {
            compositionScope.launch {
                scrollState.safeScrollTo(bundle.offsetItemStart)
            }
        }
    }

    /**
     * Scrolls to an absolute offset of 0.
     */
    override fun scrollToTop() = scrollToTop(0)

    override fun setBackgroundColor(color: Int) {
        compositionView.setBackgroundColor(color)
    }


    override fun setDefaultComposableInitialHeightDp(heightDp: Dp) {
        setInitialComposableHeightDp(heightDp)
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        compositionScope.launch {
            // Only the delta for the helper's axis is used; the other one is ignored.
            if (orientation == HORIZONTAL) {
                scrollState.safeAnimateScrollBy(dx.toFloat())
            } else {
                scrollState.safeAnimateScrollBy(dy.toFloat())
            }
        }
    }

    override fun smoothScrollToPosition(position: Int) {
        val bundle = itemOffsetBundleMap[position]
        if (bundle != null) {
            compositionScope.launch {
                scrollState.safeAnimatedScrollTo(bundle.offsetItemStart)
            }
        }
    }

    override fun tryRestoreScrollItemPosition(itemPosition: Int?, offsetX: Int?, offsetY: Int?) {
        // Defers the restore until the view has a non-zero size.
        performOnFullyLoadedState { restoreScrollItemPositionCallback(this, itemPosition, offsetX, offsetY) }
    }

    override fun tryRestoreScrollPosition(itemPosition: Int?, scrollX: Int?, scrollY: Int?) {
        performOnFullyLoadedState { restoreScrollPositionCallback(this, itemPosition, scrollX, scrollY) }
    }

    /**
     * Returns a lambda, so the wrapper composes each time the lambda is invoked.
     */
    override fun wrapComponent(position: Int, component: @Composable () -> Unit): @Composable () -> Unit = {
        composeWrappedComponent(position, component)
    }

    /**
     * Takes an absolute scroll position in pixels, not an item index.
     */
    override fun scrollToTop(scrollOffsetPx: Int) {
        compositionScope.launch {
            scrollState.safeScrollTo(scrollOffsetPx)
        }
    }

    private fun getContainerEnd(containerCoords: LayoutCoordinates): Int
            = getContainerStart() + if (orientation == VERTICAL) containerCoords.size.height else containerCoords.size.width

    private fun getContainerStart(): Int = getScrollOffset()

    private fun getScrollOffset(): Int = scrollState.safeValue

    private fun setInitialComposableHeightDp(value: Dp){
        // Negative values are ignored and zero is accepted.
        if (value.value >= 0f) {
            initialComposableHeightDp = value
        }
    }

    /**
     * Always records the height, even for a HORIZONTAL helper.
     */
    private fun updateComposableHeight(density: Density, index: Int, composableHeight: MutableState<Dp>, coordinates: LayoutCoordinates) {
        // Writing back into the remembered state raises the outer Box's minimum height to the
        // measured height. The measured height is also cached in composableIndexToHeightMapStore, keyed
        // by position, for later compositions.
        composableHeight.value = with(density) { coordinates.size.height.toDp() }
        composableIndexToHeightMapStore[index] = composableHeight.value
    }

    /**
     * Offsets are taken relative to the container along the scroll axis, plus the current scroll
     * offset, then compared with scrollState values. For example, an item at y=1200 in the
     * scrolled content with height 300 is stored as (1200, 1500).
     */
    private fun recordItemOffset(index: Int, coordinates: LayoutCoordinates) {
        // Uses the container-relative position when the container is attached. Otherwise it falls
        // back to the root position, which also includes the container's own offset in the root.
        val position = containerCoordinatesProvider()?.takeIf { it.isAttached }
            ?.localPositionOf(coordinates, Offset.Zero) ?: coordinates.positionInRoot()
        itemOffsetBundleMap[index] = when(orientation) {
            VERTICAL -> {
                val start = position.y.toInt() + getScrollOffset()
                ItemOffsetBundle(start, start + coordinates.size.height)
            }
            HORIZONTAL -> {
                val start = position.x.toInt() + getScrollOffset()
                ItemOffsetBundle(start, start + coordinates.size.width)
            }
        }
    }

    @Composable
    private fun composeWrappedComponent(
        position: Int,
        function: @Composable () -> Unit
    ) {
        val density = LocalDensity.current
        // The state is remembered without keys, so the cache is read only on the wrapper's first
        // composition. After that, only updateComposableHeight changes it.
        val initialHeight = remember {
            mutableStateOf(
                composableIndexToHeightMapStore[position]
                    .let { Dp(it?.value ?: initialComposableHeightDp.value) }
            )
        }

        // The outer Box's recorded extent includes the minimum height. For example, a cached
        // height of 240dp keeps the item 240dp tall before its content has been measured.
        Box(modifier = Modifier
            .heightIn(min = initialHeight.value)
            .onGloballyPositioned { coordinates -> recordItemOffset(position, coordinates) }
        ) {
            // The inner Box has no minimum height, so it reports the content's own height. That
            // height becomes the outer Box's new minimum, even when it is smaller than before.
            Box(modifier = Modifier.onGloballyPositioned { coordinates ->
                updateComposableHeight(density, position, initialHeight, coordinates)
            }) {
                function()
            }
        }
    }

    /**
     * Pixels along the scroll axis, where end is start plus the size on that axis.
     */
    data class ItemOffsetBundle(val offsetItemStart: Int, val offsetItemEnd: Int)

    companion object {
        /**
         * A zero default means no height is reserved until a height is cached or set.
         */
        private val defaultInitialComposableHeightDp = 0.dp

        /**
         * The restore of [tryRestoreScrollItemPosition], run once the layout is fully loaded.
         */
        @JvmStatic
        fun restoreScrollItemPositionCallback(helper: PageUIHelperColumnImpl, itemPosition: Int?, offsetX: Int?, offsetY: Int?) {
            with(helper) {
                // Nothing is done when the view is detached or no item position is given.
                if (compositionView.isAttachedToWindow && itemPosition != null) {
                    compositionScope.launch {
                        // Queues the offset scroll for the next idle state, then jumps to the
                        // item's start. Each of these runs in its own coroutine.
                        performOnNextScrollIdleState { launchRestoreScroll(helper, offsetX, offsetY) }
                        scrollToPosition(itemPosition)
                    }
                }
            }
        }

        /**
         * The offset scroll queued by [restoreScrollItemPositionCallback].
         */
        @JvmStatic
        fun launchRestoreScroll(helper: PageUIHelperColumnImpl, offsetX: Int?, offsetY: Int?): Job =
            helper.compositionScope.launch {
                // A null offset becomes 0, so the scroll then moves by nothing.
                when(helper.orientation) {
                    HORIZONTAL -> helper.scrollState.safeScrollBy(offsetX?.toFloat().orZero())
                    VERTICAL -> helper.scrollState.safeScrollBy(offsetY?.toFloat().orZero())
                }
            }

        /**
         * The restore of [tryRestoreScrollPosition], run once the layout is fully loaded.
         */
        @JvmStatic
        fun restoreScrollPositionCallback(helper: PageUIHelperColumnImpl, itemPosition: Int?, scrollX: Int?, scrollY: Int?) {
            with(helper) {
                if (compositionView.isAttachedToWindow) {
                    compositionScope.launch {
                        // An offset on the matching axis takes precedence, and the item position
                        // is used only when that offset is null. For a VERTICAL helper with
                        // scrollY=500 and itemPosition=3, the helper scrolls by 500 relative to
                        // the current position and ignores 3.
                        when {
                            orientation == HORIZONTAL && scrollX != null -> scrollState.safeScrollBy(scrollX.toFloat())
                            orientation == VERTICAL && scrollY != null -> scrollState.safeScrollBy(scrollY.toFloat())
                            itemPosition != null -> scrollToPosition(itemPosition)
                        }
                    }
                }
            }
        }

        /**
         * The idle check of [performOnNextScrollIdleState].
         */
        @JvmStatic
        fun isScrollingState(helper: PageUIHelperColumnImpl): Boolean = helper.scrollState.isScrollInProgress

        /**
         * When the scroll offset flow closes: its listener is removed.
         */
        @JvmStatic
        fun removeScrollOffsetListener(helper: PageUIHelperColumnImpl, listener: OnScrollListener) {
            // Takes the listener out of the list so that its collector cancels at the next bundle.
            helper.removeOnScrollListener(listener)
        }
    }
}
