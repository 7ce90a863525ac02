package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.drag

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerStatus
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.ContentAnimationAnchor

import kotlinx.coroutines.flow.StateFlow

/**
 * Abstract class to manage the drag behaviour of a CollapsibleContainer. Specialized sub classes define dragging
 * logic for each specific anchor point and status.
 */
sealed class CollapsibleContainerDragManager(val context: Context, val paddingValuesStateFlow: StateFlow<PaddingValues>) {

    /// Define how functionality works on drag interaction.
    abstract fun calculateOffsetOnDragAction(context: Context, currentStatus: CollapsibleContainerStatus, oldOffset: Offset, offset: Offset, screenSize: IntSize, contentSize: IntSize): Offset


    /// Define anchor position.
    abstract fun calculatedCollapsibleContainerPosition(currentStatus: CollapsibleContainerStatus, screenSize: IntSize, contentSize: IntSize, width: Int, height: Int): ContentAnimationAnchor


    /**
     * Defines the logic for translating a drag offset to a corresponding
     * [CollapsibleContainerStatus] based on the current status, screen size,
     * content size, and whether the drag is ongoing. It takes into account the
     * offset of the drag and determines the appropriate
     * [CollapsibleContainerStatus] accordingly.
     *
     * @param context The [Context] used for accessing device-specific information.
     * @param currentStatus The current status of the collapsible container.
     * @param offset The current [Offset] representing the drag distance.
     * @param screenSize The current [IntSize] of the screen.
     * @param contentSize The current [IntSize] of the content.
     * @param isDragging A flag indicating whether a drag action is in progress.
     * @param startDragTimestamp The timestamp indicating when the drag started.
     *
     * @return The calculated [CollapsibleContainerStatus] based on the provided
     *         conditions.
     */
    abstract fun translateOffsetToCollapsibleContainerStatus(context: Context, currentStatus: CollapsibleContainerStatus, offset: Offset, screenSize: IntSize, contentSize: IntSize, isDragging: Boolean, startDragTimestamp: Long): CollapsibleContainerStatus


    /// Define status position.
    abstract fun computeContentOffsetOnStatus(context: Context, status: CollapsibleContainerStatus, contentOffset: Offset, screenSize: IntSize, contentSize: IntSize): Offset
    /**
     * Returns the top-left offset that places content of the given size at the anchor, inset by
     * the current padding converted to pixels.
     */
    fun computeContentOffset(context: Context, position: ContentAnimationAnchor, screenSize: IntSize, contentSize: IntSize): Offset = paddingValuesStateFlow.value.let { paddingValues ->
        // Padding values in pixels.
        val paddingTop = context.dpToPx(paddingValues.calculateTopPadding().value).toFloat()
        val paddingBottom = context.dpToPx(paddingValues.calculateBottomPadding().value).toFloat()
        // Left and right padding are always resolved as left-to-right, so the anchors do not
        // mirror in right-to-left layouts.
        val layoutDirection = LayoutDirection.Ltr
        val paddingLeft = context.dpToPx(paddingValues.calculateLeftPadding(layoutDirection).value).toFloat()
        val paddingRight = context.dpToPx(paddingValues.calculateRightPadding(layoutDirection).value).toFloat()

        when(position) {
            ContentAnimationAnchor.TOP_LEFT -> {
                Offset(
                    x = paddingLeft,
                    y = paddingTop
                )
            }
            ContentAnimationAnchor.TOP_RIGHT -> {
                Offset(
                    x = screenSize.width - contentSize.width - paddingRight,
                    y = paddingTop
                )
            }
            ContentAnimationAnchor.BOTTOM_LEFT -> {
                Offset(
                    x = paddingLeft,
                    y = screenSize.height - contentSize.height - paddingBottom
                )
            }
            ContentAnimationAnchor.BOTTOM_RIGHT -> {
                Offset(
                    x = screenSize.width - contentSize.width - paddingRight,
                    y = screenSize.height - contentSize.height - paddingBottom
                )
            }
            // Off screen.
            else -> {
                Offset(
                    x = screenSize.width.toFloat(),
                    y = screenSize.height - contentSize.height - paddingBottom
                )
            }
        }
    }
}
