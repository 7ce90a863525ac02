package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize

import kotlinx.coroutines.flow.StateFlow

/**
 * A delegate class that makes the bridging between [CollapsibleContainer]'s dragging logic behaviour
 * and the implementation of the drag logic done by the custom [CollapsibleContainerDragManager] set by developer.
 */
interface CollapsibleContainerCallbackInteractor {
    /**
     * Get the StateFlow of [Boolean] with content translation completed status.
     */
    val isContentTranslationStateFlow: StateFlow<Boolean>

    /**
     * Called when the drag action ends.
     */
    fun onDragActionEnd()

    /**
     * Called when the drag action starts.
     *
     * The offset parameter represents the initial position of the drag action.
     *
     * @param offset The initial position of the drag action.
     */
    fun onDragActionStart(offset: Offset)

    /**
     * Called when the drag action continues.
     *
     * The pointer parameter represents the current position of the drag action.
     *
     * The offset parameter represents the amount of movement since the last event.
     *
     * @param pointer The current position of the drag action.
     * @param offset The amount of movement since the last event.
     */
    fun onDragActionContinue(
        pointer: PointerInputChange,
        offset: Offset
    )

    /**
     * Called when the screen size is updated.
     * This function sets the screen size to the given size and updates the content offset based on the current status.
     * If the current status is closed, it resets the content offset to the bottom of the screen.
     * If the current status is not closed and the content translation anchor is not off-screen, it updates the content offset based on the screen size and content size.
     *
     * @param size The [IntSize] representing the new screen size.
     */
    fun onUpdateScreenSize(size: IntSize)

    /**
     * Updates the content size with the [contentSize] provided.
     *
     * @param contentSize The [IntSize] representing the new content size.
     */
    fun onUpdateContentSize(contentSize: IntSize)

    /**
     * Sets the value of isContentTranslationCompletedMutableStateFlow to the finalized passed.
     *
     * @param isFinalized - the value to set for isContentTranslationCompletedMutableStateFlow
     */
    fun setIsContentTranslationCompleted(isFinalized: Boolean)
}
