/*
 * Adapts a Compose LazyListState, plus the Android View hosting it, to the PageUiComposeHelper
 * interface, giving callers list-style scroll queries, scroll commands, and layout and scroll
 * listeners. Items passed through wrapComponent report their measured size and root position.
 * Those reports fill a per-position height store and an offset map, which then feed the
 * scroll-offset getters and the scroll-to-position calls, so a position has offsets only after it
 * has been laid out once. Scroll events come from the shared scrollStateBundleFlow, which drives
 * both the per-listener collectors and scrollOffsetFlow. Scroll commands are launched on
 * compositionScope rather than run inline, and orientation decides which axis each call uses.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.utils.safeFirstVisibleItemIndex
import it.mediaset.rtiuikitcore.utils.safeFirstVisibleItemScrollOffset
import it.mediaset.rtiuikitcore.utils.safeLayoutInfo
import it.mediaset.rtiuikitcore.utils.safeVisibleItemsInfo
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.utils.safeAnimateScrollBy
import it.mediaset.rtiuikitcore.utils.safeAnimateScrollToItem
import it.mediaset.rtiuikitcore.utils.safeScrollToItem
import it.mediaset.rtiuikitcore.view.host.OnScrollListener
import it.mediaset.rtiuikitcore.view.host.PageUiComposeHelper
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListOrientation.HORIZONTAL
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListOrientation.VERTICAL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutines started here are children of compositionScope and end with it. View-tree listeners
 * are registered on compositionView's current ViewTreeObserver.
 */
class PageUIHelperLazyListImpl(
    private val compositionView: View,
    internal val lazyListState: LazyListState,
    private val scrollStateBundleFlow: StateFlow<ScrollStateBundle?>,
    internal val compositionScope: CoroutineScope,
    internal val orientation: PageHostLazyListOrientation
): PageUiComposeHelper {
    /**
     * Membership in this list is what keeps each listener's collector in addOnScrollListener
     * delivering events.
     */
    internal val scrollListeners = mutableListOf<OnScrollListener>()
    /**
     * Per-position pixel bounds along the scroll axis, written by wrapComponent whenever an item
     * is positioned and read by the offset getters and the scroll-to-position calls. A position
     * never laid out has no entry, and those reads fall back to 0.
     */
    private val itemOffsetBundleMap = mutableMapOf<Int, PageUIHelperColumnImpl.ItemOffsetBundle>()
    /**
     * Last measured height in dp for each position, kept across recompositions so an item entering
     * again can reserve its previous height.
     */
    private val composableIndexToHeightMapStore = mutableMapOf<Int, Dp>()
    /**
     * Fallback minimum height for positions with no stored height. It starts at 200.dp.
     */
    private var initialComposableHeightDp: Dp = defaultInitialComposableHeightDp
        set(value) {
            // Negative heights are ignored
            if (value >= 0.dp) {
                field = value
            }
        }


    /**
     * Delegates with a zero pixel offset, so the list lands exactly at the start of item 0.
     */
    override fun scrollToTop() {
        scrollToTop(0)
    }

    override fun addOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        compositionView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun addOnScrollListener(listener: OnScrollListener) {
        scrollListeners += listener
        // Each call starts one collector. Adding the same listener twice puts it twice in the list
        // and starts two collectors; a single removal then leaves one copy in the list, so both
        // collectors keep notifying.
        compositionScope.launch {
            scrollStateBundleFlow.filterNotNull().collect { scrollStateBundle ->
                // Stops collecting once the listener has been removed
                if (listener !in scrollListeners) {
                    // The check runs only when the next non-null bundle arrives. A removed
                    // listener's collector stays suspended until then, but it is not called for
                    // that bundle.
                    cancel()
                } else {
                    listener.onScrolled(this@PageUIHelperLazyListImpl, scrollStateBundle.isScrolling, scrollStateBundle.dx, scrollStateBundle.dy)
                }
            }
        }

    }

    /**
     * Returns null unless the list is horizontal and the first visible item is partly scrolled
     * off; otherwise it adds that item's recorded end bound. Example: an offset of 40 px with a
     * recorded end of 300 gives 340, and with no recorded entry it gives 40.
     */
    override fun computeHorizontalScrollOffset(): Int? {
        return lazyListState.safeFirstVisibleItemScrollOffset.takeIf {
            orientation == HORIZONTAL && it > 0
        }?.let {
            val currentItemIndex = lazyListState.firstVisibleItemIndex

            val offsetItemEnd = itemOffsetBundleMap[currentItemIndex]?.offsetItemEnd

            return@let it + offsetItemEnd.orZero()
        }
    }


    /**
     * Same rule on the vertical axis, so for a given orientation value the two getters never both
     * return non-null. An offset of exactly 0 also yields null here.
     */
    override fun computeVerticalScrollOffset(): Int? {
        return lazyListState.safeFirstVisibleItemScrollOffset.takeIf {
            orientation == VERTICAL && it > 0
        }?.let {
            val currentItemIndex = lazyListState.firstVisibleItemIndex

            val offsetItemEnd = itemOffsetBundleMap[currentItemIndex]?.offsetItemEnd

            return@let it + offsetItemEnd.orZero()
        }
    }

    /**
     * Skips zero-sized entries, so a visible item with no size is not reported. Returns null when
     * layout info is unavailable or no visible item has a size.
     */
    override fun findFirstVisibleItemPosition(): Int? {
        return lazyListState.safeLayoutInfo?.let { layoutInfo ->
            layoutInfo.safeVisibleItemsInfo?.let { visibleItemsInfo ->
                visibleItemsInfo.firstOrNull { it.size > 0 }?.index
            }
        }
    }

    override fun findLastCompletelyVisibleItemPosition(): Int? {
        // Reports the last item lying wholly inside the viewport; negative indices become null.
        return lazyListState.safeLayoutInfo?.let { layoutInfo ->
            layoutInfo.safeVisibleItemsInfo?.let { visibleItemsInfo ->
                visibleItemsInfo.lastOrNull {
                    // Example: with a viewport of 0..1000, an item at offset 900 with size 150
                    // ends at 1050 and is excluded, so the previous qualifying item is reported
                    // instead.
                    it.size > 0 && it.offset >= layoutInfo.viewportStartOffset &&
                        it.offset + it.size <= layoutInfo.viewportEndOffset
                }?.index
            }
        }?.takeIf { it >= 0 }
    }

    /**
     * Unlike the completely-visible variant, a partly clipped item counts here.
     */
    override fun findLastVisibleItemPosition(): Int? {
        return lazyListState.safeLayoutInfo?.let { layoutInfo ->
            layoutInfo.safeVisibleItemsInfo?.let { visibleItemsInfo ->
                visibleItemsInfo.lastOrNull { it.size > 0 }?.index
            }
        }
    }

    // Reading returns a copy so callers cannot change the internal map; assigning merges the
    // entries into it, so existing entries for other positions are kept and matching keys are
    // overwritten.
    override var composableIndexToHeightMap: Map<Int, Dp>
        get() = composableIndexToHeightMapStore.toMap()
        set(map) {
            composableIndexToHeightMapStore += map
        }

    /**
     * Switches to the main thread for the view call and returns the x,y pair that
     * getLocationOnScreen fills in.
     */
    override suspend fun getLocationOnScreen(): IntArray {
        val hostOutArray = IntArray(2)
        withContext(Dispatchers.Main) {
            compositionView.getLocationOnScreen(hostOutArray)
        }
        return hostOutArray
    }

    /**
     * Reads on the calling thread, with no dispatcher switch.
     */
    override fun getLocationOnScreenSync(): IntArray {
        return IntArray(2).apply { compositionView.getLocationOnScreen(this) }
    }

    /**
     * Each collector starts its own collection of scrollStateBundleFlow. The bundle contents are
     * not read; they only trigger a fresh offset computation. The inactive axis, and any null
     * offset, are emitted as 0.
     */
    override val scrollOffsetFlow: Flow<IntSize>
        get() = flow {
            scrollStateBundleFlow.filterNotNull().collect {
                emit(IntSize(computeHorizontalScrollOffset().orZero(), computeVerticalScrollOffset().orZero()))
            }
        }

    override val isScrolling: Boolean
        get() = lazyListState.isScrollInProgress

    override fun lastScrolledBackward(): Boolean {
        return lazyListState.lastScrolledBackward
    }

    override fun lastScrolledForward(): Boolean {
        return lazyListState.lastScrolledForward
    }

    /**
     * The listener removes itself before running block, so block runs at most once, on the first
     * global layout pass where the view has non-zero width and height. A view that is already laid
     * out still waits for the next pass.
     */
    override fun performOnFullyLoadedState(block: () -> Unit) {
        compositionView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (compositionView.measuredWidth > 0 && compositionView.measuredHeight > 0) {
                    compositionView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    block()
                }
            }
        })
    }

    override fun performOnNextScrollIdleState(block: () -> Unit) {
        compositionScope.launch(Dispatchers.Default) {
            // isScrollInProgress is snapshot state, so snapshotFlow re-evaluates it on change.
            // first suspends until the value reads false, and returns at once if the list is
            // already idle.
            snapshotFlow { isScrollingState(this@PageUIHelperLazyListImpl) }.first { !it }
            // block runs on the main thread even though the wait ran on Dispatchers.Default.
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    override fun removeOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        compositionView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun removeOnScrollListener(listener: OnScrollListener) {
        // Removes one occurrence. The matching collector ends when its next bundle arrives.
        scrollListeners -= listener
    }

    override fun scrollToPosition(position: Int) {
        compositionScope.launch {
            // The target's recorded offsetItemStart is passed as the offset into that item, or 0
            // when the position has no recorded bounds.
            val offsetItemStart = itemOffsetBundleMap[position]?.offsetItemStart.orZero()
            lazyListState.safeScrollToItem(position, offsetItemStart)
        }
    }

    override fun setBackgroundColor(color: Int) {
        compositionView.setBackgroundColor(color)
    }

    override fun setDefaultComposableInitialHeightDp(heightDp: Dp) {
        initialComposableHeightDp = heightDp
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        compositionScope.launch {
            // Only the delta along the list's axis is used; the other one is ignored.
            if(orientation == HORIZONTAL) {
                lazyListState.safeAnimateScrollBy(dx.toFloat())
            } else {
                lazyListState.safeAnimateScrollBy(dy.toFloat())
            }
        }
    }

    override fun smoothScrollToPosition(position: Int) {
        compositionScope.launch {
            // Animated counterpart of scrollToPosition, with the same offset lookup and the same
            // fallback to 0.
            val offsetItemStart = itemOffsetBundleMap[position]?.offsetItemStart.orZero()
            lazyListState.safeAnimateScrollToItem(position, offsetItemStart)
        }
    }

    override fun tryRestoreScrollItemPosition(itemPosition: Int?, offsetX: Int?, offsetY: Int?) {
        // The restore is deferred until the view has a non-zero size. The lambda has no receiver,
        // so this refers to the helper.
        performOnFullyLoadedState { restoreScrollItemPositionCallback(this, itemPosition, offsetX, offsetY) }
    }

    override fun tryRestoreScrollPosition(itemPosition: Int?, scrollX: Int?, scrollY: Int?) {
        performOnFullyLoadedState { restoreScrollPositionCallback(this, itemPosition, scrollX, scrollY) }
    }

    override fun wrapComponent(
        position: Int,
        component: @Composable () -> Unit
    ): @Composable () -> Unit {
        // The position captured here ties the item's measurements to both the height store and the
        // offset map.
        return {
            val density = LocalDensity.current
            var componentHeightDp by remember {
                // Seeded once per entry into composition, from the stored height or else the
                // default. Later changes come only from the positioning callback below.
                mutableStateOf(composableIndexToHeightMapStore[position] ?: initialComposableHeightDp)
            }
            // Reserves the last known height while the content is laid out
            Box(modifier = Modifier.heightIn(min = componentHeightDp)) {
                Box(modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    componentHeightDp = with(density) { layoutCoordinates.size.height.toDp() }
                    composableIndexToHeightMapStore[position] = componentHeightDp
                    when (orientation) {
                        // Vertical bounds come from the root y position, e.g. y 120 with a height
                        // of 300 px records 120 and 420.
                        VERTICAL -> itemOffsetBundleMap[position] = PageUIHelperColumnImpl.ItemOffsetBundle(
                            layoutCoordinates.positionInRoot().y.toInt(),
                            layoutCoordinates.positionInRoot().y.toInt() + layoutCoordinates.size.height
                        )
                        // Horizontal bounds use x and width, while the minimum height above still
                        // applies in this orientation.
                        HORIZONTAL -> itemOffsetBundleMap[position] = PageUIHelperColumnImpl.ItemOffsetBundle(
                            layoutCoordinates.positionInRoot().x.toInt(),
                            layoutCoordinates.positionInRoot().x.toInt() + layoutCoordinates.size.width
                        )
                    }
                }) {
                    component()
                }
            }
        }
    }

    override fun scrollToTop(scrollOffsetPx: Int) {
        compositionScope.launch {
            // The offset is in pixels past the start of item 0.
            lazyListState.safeScrollToItem(0, scrollOffsetPx)
        }
    }

    companion object {
        private val defaultInitialComposableHeightDp = 200.dp

        /**
         * The restore of [tryRestoreScrollItemPosition], run once the layout is fully loaded.
         */
        @JvmStatic
        fun restoreScrollItemPositionCallback(helper: PageUIHelperLazyListImpl, itemPosition: Int?, offsetX: Int?, offsetY: Int?) {
            with(helper) {
                // Skipped entirely when the view is detached or no position was saved. Only the
                // offset for the list's axis is used, with null becoming 0.
                if (compositionView.isAttachedToWindow && itemPosition != null) {
                    compositionScope.launch {
                        val offset = if (orientation == HORIZONTAL) offsetX else offsetY
                        lazyListState.safeScrollToItem(itemPosition, offset.orZero())
                    }
                }
            }
        }

        /**
         * The restore of [tryRestoreScrollPosition], run once the layout is fully loaded.
         */
        @JvmStatic
        fun restoreScrollPositionCallback(helper: PageUIHelperLazyListImpl, itemPosition: Int?, scrollX: Int?, scrollY: Int?) {
            with(helper) {
                if (compositionView.isAttachedToWindow) {
                    compositionScope.launch {
                        val scrollOffset = if (orientation == HORIZONTAL) scrollX else scrollY
                        // A null position becomes 0, so the list still scrolls to item 0 with the
                        // saved offset. Only the attachment check can skip the restore.
                        lazyListState.safeScrollToItem(itemPosition.orZero(), scrollOffset.orZero())
                    }
                }
            }
        }

        /**
         * The idle check of [performOnNextScrollIdleState].
         */
        @JvmStatic
        fun isScrollingState(helper: PageUIHelperLazyListImpl): Boolean = helper.isScrolling

        /**
         * The item count awaited before a saved position is restored.
         */
        @JvmStatic
        fun restoreItemsCount(helper: PageUIHelperLazyListImpl): Int =
            helper.lazyListState.safeLayoutInfo?.totalItemsCount.orZero()

        /**
         * The offset restore queued by [restoreScrollItemPosition] once scrolling is idle.
         */
        @JvmStatic
        fun launchRestoreScroll(helper: PageUIHelperLazyListImpl, offsetX: Int?, offsetY: Int?): Job =
            helper.compositionScope.launch {
                // Forwards both saved offsets as named arguments inside a coroutine on
                // compositionScope. The returned Job lets the caller cancel it before it runs.
                helper.restoreScrollContentOffset(
                    firstVisibleItemScrollOffsetX = offsetX,
                    firstVisibleItemScrollOffsetY = offsetY,
                )
            }

        /**
         * When the scroll offset flow closes: its listener is removed.
         */
        @JvmStatic
        fun removeScrollOffsetListener(helper: PageUIHelperLazyListImpl, listener: ScrollOffsetListener) {
            // Plain delegation, so the same single-occurrence removal and deferred collector
            // cancellation apply.
            helper.removeOnScrollListener(listener)
        }
    }
}
