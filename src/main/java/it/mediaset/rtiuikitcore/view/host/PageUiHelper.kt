/*
 * Declares the scroll and layout operations a page view must offer. These cover reading and
 * restoring scroll offsets and item positions, scrolling by pixels or to positions, and screen
 * location. Callers can also register global layout and scroll listeners, or defer blocks until
 * the page is fully loaded or scrolling next goes idle. Offset and position queries return
 * nullable Ints, so callers must handle the absent case.
 */
package it.mediaset.rtiuikitcore.view.host

import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow

interface PageUiHelper
{
    val isScrolling : Boolean
    val scrollOffsetFlow: Flow<IntSize>
    var composableIndexToHeightMap : Map<Int, Dp>

    fun setBackgroundColor( @ColorInt color: Int )
    fun computeHorizontalScrollOffset() : Int?
    fun computeVerticalScrollOffset() : Int?
    fun smoothScrollBy( @Px dx: Int, @Px dy: Int )
    fun scrollToTop()
    fun scrollToTop( @Px scrollOffsetPx: Int )
    fun findFirstVisibleItemPosition() : Int?
    fun findLastCompletelyVisibleItemPosition() : Int?
    fun findLastVisibleItemPosition() : Int?
    fun tryRestoreScrollItemPosition(
        itemPosition: Int?,
        @Px offsetX: Int?,
        @Px offsetY: Int?
    )
    fun tryRestoreScrollPosition( itemPosition: Int?, @Px scrollX: Int?, @Px scrollY: Int? )
    // The suspending form may return null, while the synchronous form below always returns an
    // array.
    suspend fun getLocationOnScreen() : IntArray?
    fun getLocationOnScreenSync() : IntArray
    fun addOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener)
    fun removeOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener)
    fun scrollToPosition(position: Int)
    fun smoothScrollToPosition(position: Int)
    fun addOnScrollListener(listener: OnScrollListener)
    fun removeOnScrollListener(listener: OnScrollListener)
    fun performOnFullyLoadedState(block: () -> Unit)
    fun performOnNextScrollIdleState(block: () -> Unit)
}
