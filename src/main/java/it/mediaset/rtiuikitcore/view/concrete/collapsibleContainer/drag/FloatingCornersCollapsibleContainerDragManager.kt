package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.drag

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerStatus
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.ContentAnimationAnchor

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.StateFlow

/**
 * The FloatingCornersCollapsibleContainerDragManager class is responsible for managing the
 * dragging of a collapsible container component. It handles the logic for calculating the offset
 * of the component, the position of the collapsible container, and the status of the collapsible
 * container.
 *
 * The FloatingCornersCollapsibleContainerDragManager behaves as follows:
 * The CollapsibleContainer can be in only one of the four corners when minimized.
 *
 * @param context The context of the application.
 * @param paddingValuesStateFlow A StateFlow that emits the padding values of the application.
 * @constructor Initializes the FloatingCornersCollapsibleContainerDragManager class with the given
 * context and padding values.
 */
internal class FloatingCornersCollapsibleContainerDragManager(
    context: Context,
    paddingValuesStateFlow: StateFlow<PaddingValues>
) : CollapsibleContainerDragManager(context, paddingValuesStateFlow) {

    /**
     * Calculates the offset of the component on a drag action.
     *
     * @param context The context of the application.
     * @param currentStatus The current status of the component.
     * @param oldOffset The previous offset of the component.
     * @param offset The drag offset to add to the previous offset.
     * @param screenSize The size of the screen.
     * @param contentSize The size of the content.
     * @return The new offset of the component.
     */
    override fun calculateOffsetOnDragAction(
        context: Context,
        currentStatus: CollapsibleContainerStatus,
        oldOffset: Offset,
        offset: Offset,
        screenSize: IntSize,
        contentSize: IntSize
    ): Offset {
        // Negative when the content is wider than the screen; coerceIn then throws and the
        // fallback below returns this value.
        val xRange = screenSize.width - contentSize.width
        // When not minimized the vertical range is the full screen height, so the content can be
        // dragged until its top edge reaches the bottom.
        val yRange = if (currentStatus != CollapsibleContainerStatus.Minimized) {
            screenSize.height
        } else {
            screenSize.height - contentSize.height
        }

        // If the container is not minimized, keep the offset within the available range;
        // an invalid range falls back to its upper bound.
        var sumX = (oldOffset.x + offset.x).toInt()
        // A minimized offset is left unclamped and can go off screen; the drop later snaps it to a
        // corner anchor.
        if (currentStatus != CollapsibleContainerStatus.Minimized) {
            // Example: screen 1080 wide, content 1200 wide gives xRange -120, coerceIn(0, -120)
            // throws, and sumX becomes -120.
            sumX = runCatching { sumX.coerceIn(0, xRange) }.getOrElse { xRange }
        }
        var sumY = (oldOffset.y + offset.y).toInt()
        if (currentStatus != CollapsibleContainerStatus.Minimized) {
            sumY = runCatching { sumY.coerceIn(0, yRange) }.getOrElse { yRange }
        }

        // The offset is truncated to whole pixels by the earlier toInt calls, so fractional drag
        // deltas are dropped.
        return Offset(sumX.toFloat(), sumY.toFloat())
    }

    /**
     * Calculates the position of the collapsible container.
     *
     * @param currentStatus The current status of the collapsible container.
     * @param screenSize The size of the screen.
     * @param contentSize The size of the content.
     * @param width The x-coordinate of the point where the collapsible container was dropped.
     * @param height The y-coordinate of the point where the collapsible container was dropped.
     * @return The position of the collapsible container.
     */
    override fun calculatedCollapsibleContainerPosition(
        currentStatus: CollapsibleContainerStatus,
        screenSize: IntSize,
        contentSize: IntSize,
        width: Int,
        height: Int
    ): ContentAnimationAnchor {

        // Corners are decided against half the free space, not half the screen; with screen
        // 1080x1920 and content 400x300, x below 340 is left and y below 810 is top.
        val availableX = screenSize.width - contentSize.width
        val availableY = screenSize.height - contentSize.height

        // Determine the position of the collapsible container based on its coordinates
        return if (width < availableX / 2) {
            // Check if it's on the top left, otherwise it's on the bottom left
            if (height < availableY / 2) ContentAnimationAnchor.TOP_LEFT else ContentAnimationAnchor.BOTTOM_LEFT
        } else {
            // Check if it's on the top right, otherwise it's on the bottom right
            if (height < availableY / 2) ContentAnimationAnchor.TOP_RIGHT else ContentAnimationAnchor.BOTTOM_RIGHT
        }
    }

    /**
     * Computes the content offset based on the given status, content offset, screen size, and
     * content size.
     *
     * @param context the context used for computing the offset
     * @param status the collapsible container status
     * @param contentOffset the content offset
     * @param screenSize the size of the screen
     * @param contentSize the size of the content
     * @return the computed content offset
     */
    override fun computeContentOffsetOnStatus(
        context: Context,
        status: CollapsibleContainerStatus,
        contentOffset: Offset,
        screenSize: IntSize,
        contentSize: IntSize
    ): Offset {
        // Maximized always starts at the top-left anchor and Closed always sits just below the
        // screen, regardless of the given contentOffset.
        return when (status) {
            CollapsibleContainerStatus.Maximized -> {
                // Compute the content offset for the maximized status
                computeContentOffset(
                    context,
                    ContentAnimationAnchor.TOP_LEFT,
                    screenSize,
                    contentSize
                )
            }

            CollapsibleContainerStatus.Minimized -> {
                // Compute the content offset for the minimized status
                val newOffset = computeContentOffset(
                    context,
                    ContentAnimationAnchor.BOTTOM_LEFT,
                    screenSize,
                    contentSize
                )
                // This result and the following position result are discarded; only newOffset from
                // the bottom-left anchor is returned.
                calculateOffsetOnDragAction(
                    context,
                    status,
                    newOffset,
                    contentOffset,
                    screenSize,
                    contentSize
                )
                calculatedCollapsibleContainerPosition(
                    status,
                    screenSize,
                    contentSize,
                    newOffset.x.roundToInt(),
                    newOffset.y.roundToInt()
                )

                newOffset
            }

            // y equal to the screen height places the content's top edge at the bottom, fully off
            // screen.
            CollapsibleContainerStatus.Closed -> {
                // Compute the content offset for the closed status
                Offset(0f, screenSize.height.toFloat())
            }
        }
    }

    /**
     * Translates a given offset to a collapsible container status.
     *
     * @param context the context used for translating the offset
     * @param currentStatus the current collapsible container status
     * @param offset the offset to be translated
     * @param screenSize the size of the screen
     * @param contentSize the size of the content
     * @param isDragging indicates if the user is currently dragging the content
     * @param startDragTimestamp the time at which the drag started
     * @return the translated collapsible container status
     */
    override fun translateOffsetToCollapsibleContainerStatus(
        context: Context,
        currentStatus: CollapsibleContainerStatus,
        offset: Offset,
        screenSize: IntSize,
        contentSize: IntSize,
        isDragging: Boolean,
        startDragTimestamp: Long
    ): CollapsibleContainerStatus {
        // If the offset is greater than a fifth of the screen height, return `Minimized`
        return if (offset.y > screenSize.height / 5) {
            // Example: on a 1920 high screen any y above 384 minimizes; the integer division drops
            // remainders.
            CollapsibleContainerStatus.Minimized
        } else {
            // Return the current status
            currentStatus
        }
    }
}
