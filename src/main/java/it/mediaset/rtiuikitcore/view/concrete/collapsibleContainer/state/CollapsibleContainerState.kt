/*
 * Immutable snapshot of the container's offset, sizes, drag flag, status, anchor and orientation.
 * Changes are made by copy and published through a flow. @Keep stops code shrinking from removing
 * or renaming it.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

@Keep
data class CollapsibleContainerState(
    val contentOffset: Offset,
    val screenSize: IntSize,
    val contentSize: IntSize,
    val isDragging: Boolean,
    val status: CollapsibleContainerStatus,
    val positionOnScreen: ContentAnimationAnchor,
    val orientation: Orientation
) {

    companion object {
        /**
         * Starting and reset value: zero offset and sizes, not dragging, Maximized, OFF_SCREEN and
         * UNKNOWN orientation.
         */
        val Empty = CollapsibleContainerState(
            Offset.Zero,
            IntSize.Zero,
            IntSize.Zero,
            false,
            CollapsibleContainerStatus.Maximized,
            ContentAnimationAnchor.OFF_SCREEN,
            Orientation.UNKNOWN,
        )
    }

}
