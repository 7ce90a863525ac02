package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.drag

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues

import kotlinx.coroutines.flow.StateFlow

/**
 * Represents the different types of drag managers that can be used with a collapsible container.
 */
enum class CollapsibleContainerFloatingDragManagerType {
    /**
     * Minimized drops snap to whichever of the four corners is nearest to the drop point.
     */
    FLOATING_CORNERS, // This type allows the container to float in the corners
    BOTTOM_LEFT_FIXED, // This type keeps the CollapsibleContainer in the bottom-left corner
    /**
     * The trailing semicolon ends the constant list so the companion object can follow.
     */
    ;

    companion object {
        /**
         * Converts the CollapsibleContainerFloatingDragManagerType into a CollapsibleContainerDragManager implementation.
         *
         * @param context The context to use for the drag manager.
         * @param paddingValuesStateFlow The StateFlow containing the padding values to use for the drag manager.
         * @return The CollapsibleContainerDragManager implementation for the given CollapsibleContainerFloatingDragManagerType.
         */
        internal fun CollapsibleContainerFloatingDragManagerType.toCollapsibleContainerDragManager(
            context: Context,
            paddingValuesStateFlow: StateFlow<PaddingValues>
        ): CollapsibleContainerDragManager {
            // The when is exhaustive over the enum with no else branch, so adding a constant
            // without a mapping here fails to compile.
            return when (this) {
                FLOATING_CORNERS -> FloatingCornersCollapsibleContainerDragManager(context, paddingValuesStateFlow)
                BOTTOM_LEFT_FIXED -> BottomLeftFixedCollapsibleContainerDragManager(context, paddingValuesStateFlow)
            }
        }
    }
}
