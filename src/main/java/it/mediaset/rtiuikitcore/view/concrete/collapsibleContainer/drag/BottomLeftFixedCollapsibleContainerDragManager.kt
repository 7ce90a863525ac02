/*
 * Positions a collapsible container that rests at the bottom-left corner. Drag deltas become
 * content offsets. The offset, the elapsed time and the drag state decide moves between Maximized,
 * Minimized and Closed. Each status maps to a target offset from the base anchor computation.
 * Thresholds and targets read the shared padding flow on every call, so padding changes apply to
 * the next computation.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.drag

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import it.mediaset.rtiuikitcore.utils.isTablet
import it.mediaset.rtiuikitcore.utils.toPx
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerStatus
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.ContentAnimationAnchor

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.StateFlow

class BottomLeftFixedCollapsibleContainerDragManager(context: Context, paddingValuesStateFlow: StateFlow<PaddingValues>) : CollapsibleContainerDragManager(context, paddingValuesStateFlow) {
    /// Move the content by the drag offset, keeping it inside the screen unless minimized or closed.
    override fun calculateOffsetOnDragAction(context: Context, currentStatus: CollapsibleContainerStatus, oldOffset: Offset, offset: Offset, screenSize: IntSize, contentSize: IntSize): Offset {
        // When Maximized, the vertical limit is the full screen height; in Minimized or Closed
        // neither axis is clamped and the summed offset passes through unchanged.
        val maxX = screenSize.width - contentSize.width
        val maxY = if (currentStatus in setOf(CollapsibleContainerStatus.Minimized, CollapsibleContainerStatus.Closed)) screenSize.height - contentSize.height else screenSize.height
        var x = (oldOffset.x + offset.x).toInt()
        if (currentStatus !in setOf(CollapsibleContainerStatus.Minimized, CollapsibleContainerStatus.Closed)) {
            // coerceIn throws when the content is wider than the screen (maxX below 0), so that
            // case falls back to maxX. Example: screen 1080, content 400, x 700 plus 100 gives
            // 800, clamped to 680.
            x = runCatching { x.coerceIn(0, maxX) }.getOrElse { maxX }
        }
        var y = (oldOffset.y + offset.y).toInt()
        if (currentStatus !in setOf(CollapsibleContainerStatus.Minimized, CollapsibleContainerStatus.Closed)) {
            y = runCatching { y.coerceIn(0, maxY) }.getOrElse { maxY }
        }
        return Offset(
            x = x.toFloat(),
            y = y.toFloat()
        )
    }

    override fun calculatedCollapsibleContainerPosition(currentStatus: CollapsibleContainerStatus, screenSize: IntSize, contentSize: IntSize, width: Int, height: Int): ContentAnimationAnchor =
        if (currentStatus == CollapsibleContainerStatus.Closed) ContentAnimationAnchor.OFF_SCREEN else ContentAnimationAnchor.BOTTOM_LEFT

    override fun translateOffsetToCollapsibleContainerStatus(context: Context, currentStatus: CollapsibleContainerStatus, offset: Offset, screenSize: IntSize, contentSize: IntSize, isDragging: Boolean, startDragTimestamp: Long): CollapsibleContainerStatus {
        // Example: on a phone, 1080 − 400 gives 680 × 0.6 = 408 px horizontally; a 2000 px screen
        // with 100 px bottom padding, when not Maximized, gives 1900 × 0.55 = 1045 px vertically.
        val maxDragThreshold = (screenSize.width - contentSize.width) * if (context.isTablet()) 0.4f else 0.6f
        val minDragThreshold = (screenSize.height - if (currentStatus == CollapsibleContainerStatus.Maximized) paddingValuesStateFlow.value.calculateTopPadding().toPx(context).roundToInt() else paddingValuesStateFlow.value.calculateBottomPadding().toPx(context).roundToInt()) * if (currentStatus == CollapsibleContainerStatus.Maximized) 0.61 else 0.55
        // A release counts as quick only within 200 ms of the drag start when Maximized, and
        // within 300 ms otherwise.
        val timeThreshold = if (currentStatus == CollapsibleContainerStatus.Maximized) 200L else 300L

        // Compute the condition based on the offset, current status, and drag state.
        return when (currentStatus) {
            CollapsibleContainerStatus.Minimized -> {
                val dragElapsedTime = System.currentTimeMillis() - startDragTimestamp
                // Example: screen 2000, content 300 and top padding 100 give a bound of 1600 and a
                // margin of 64, so a quick release at y 1500 returns to Maximized.
                if (!isDragging && dragElapsedTime < timeThreshold) {
                    val paddingMinBound = paddingValuesStateFlow.value.calculateTopPadding().toPx(context)
                    val paddingMaxBound = (screenSize.height - contentSize.height - paddingMinBound).roundToInt()
                    val paddingDiff = paddingMaxBound - offset.y.roundToInt()
                    if (paddingDiff > (paddingMaxBound * .04))
                        return CollapsibleContainerStatus.Maximized // Going back to maximized.
                }
                // A drag above the vertical threshold maximizes; a position past the horizontal
                // threshold closes the container, whether or not the drag is ongoing.
                if (isDragging && offset.y <= (minDragThreshold)) {
                    CollapsibleContainerStatus.Maximized
                } else if (offset.x > maxDragThreshold) {
                    CollapsibleContainerStatus.Closed
                }
                else {
                    currentStatus
                }
            }
            CollapsibleContainerStatus.Maximized -> {
                // Check for a quick vertical swipe first.
                val dragElapsedTime = System.currentTimeMillis() - startDragTimestamp
                if (!isDragging && dragElapsedTime < timeThreshold) {
                    val paddingMinBound = paddingValuesStateFlow.value.calculateTopPadding().toPx(context)
                    // A quick release with y beyond 4% of the screen height minus the top padding
                    // minimizes; with a 2000 px screen and 100 px padding, that means y above 76.
                    val bottomDragDistance = (screenSize.height - paddingMinBound) * 0.04
                    if (offset.y > bottomDragDistance) {
                        return CollapsibleContainerStatus.Minimized
                    }
                }
                // Check for vertical offset.
                if (isDragging && offset.y > (minDragThreshold)) CollapsibleContainerStatus.Minimized else currentStatus
            }
            CollapsibleContainerStatus.Closed -> {
                // Only an ongoing drag reopens a closed container: above the vertical threshold it
                // maximizes, and within the horizontal one it minimizes.
                if (isDragging) {
                    if (offset.y <= (minDragThreshold)) {
                        CollapsibleContainerStatus.Maximized
                    } else if (offset.x <= maxDragThreshold) {
                        CollapsibleContainerStatus.Minimized
                    } else {
                        currentStatus
                    }
                } else {
                    currentStatus
                }
            }
        }
    }


    /// Define status position.
    override fun computeContentOffsetOnStatus(context: Context, status: CollapsibleContainerStatus, contentOffset: Offset, screenSize: IntSize, contentSize: IntSize): Offset =
        when(status) {
            CollapsibleContainerStatus.Maximized -> computeContentOffset(context, ContentAnimationAnchor.TOP_LEFT, screenSize, contentSize)
            // The minimized target is the bottom-left anchor: the left padding in x, and the
            // screen height minus the content height minus the bottom padding in y.
            CollapsibleContainerStatus.Minimized -> {
                val anchorOffset = computeContentOffset(context, ContentAnimationAnchor.BOTTOM_LEFT, screenSize, contentSize)
                calculateOffsetOnDragAction(context, status, anchorOffset, contentOffset, screenSize, contentSize)
                calculatedCollapsibleContainerPosition(status, screenSize, contentSize, anchorOffset.x.roundToInt(), anchorOffset.y.roundToInt())
                anchorOffset
            }
            // Setting x to the screen width places the content just past the right edge, at the
            // minimized height.
            CollapsibleContainerStatus.Closed -> computeContentOffset(context, ContentAnimationAnchor.OFF_SCREEN, screenSize, contentSize)
        }
}
