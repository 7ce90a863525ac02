package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.impl

import android.content.Context

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize

import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.drag.CollapsibleContainerDragManager
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.CollapsibleContainerCallbackInteractor
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerState
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerStatus
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.ContentAnimationAnchor

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A delegate class that makes the bridging between [CollapsibleContainer]'s dragging logic behaviour
 * and the implementation of the drag logic done by the custom [CollapsibleContainerDragManager] set by developer.
 */
internal class CallbackInteractorImpl(
    private val context: Context,
    private val collapsibleContainerStateMutableStateFlow: MutableStateFlow<CollapsibleContainerState>,
    private val dragManagerStateFlow: StateFlow<CollapsibleContainerDragManager>,
    private val isContentTranslationCompletedMutableStateFlow: MutableStateFlow<Boolean>,
    private val isUserInteractionEnabledStateFlow: StateFlow<Boolean>,
    private val isMinimizableStateFlow: StateFlow<Boolean>
) : CollapsibleContainerCallbackInteractor {

    /**
     * Whether the content is being dragged or not.
     */
    private var isDragging: Boolean
        get() = collapsibleContainerStateMutableStateFlow.value.isDragging
        set(value) {
            // Each setter writes a whole copy of the state, so every change emits one new value to
            // collectors of the flow.
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(isDragging = value)
        }

    /**
     * Offset of the container within the screen.
     */
    private var contentOffset: Offset
        get() = collapsibleContainerStateMutableStateFlow.value.contentOffset
        set(value) {
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(contentOffset = value)
        }

    /**
     * The current status of the collapsible container.
     */
    private var currentStatus: CollapsibleContainerStatus
        get() = collapsibleContainerStateMutableStateFlow.value.status
        set(value) {
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(status = value)
        }

    /**
     * Size of the container
     */
    private var contentSize: IntSize
        get() = collapsibleContainerStateMutableStateFlow.value.contentSize
        set(value) {
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(contentSize = value)
        }

    /**
     * Anchor of the content within the screen.
     */
    private var contentAnimationAnchor: ContentAnimationAnchor
        get() = collapsibleContainerStateMutableStateFlow.value.positionOnScreen
        set(value) {
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(positionOnScreen = value)
            // Setting the anchor also moves the content to that anchor's offset, so callers must
            // not set contentOffset separately afterwards or the snap is undone.
            contentOffset = dragManagerStateFlow.value.computeContentOffset(
                context = context,
                position = value,
                screenSize = screenSize,
                contentSize = contentSize
            )
        }

    /**
     * Size of the screen.
     */
    private var screenSize: IntSize
        get() = collapsibleContainerStateMutableStateFlow.value.screenSize
        set(value) {
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(screenSize = value)
        }

    //region Implementation of the [CollapsibleContainerCallbackInteractor]

    private val lastDragStartTimestampStateFlow = MutableStateFlow(0L)

    /**
     * Each step reads the latest drag manager from its StateFlow, so a manager swapped mid-drag
     * takes effect on the next event.
     */
    private fun onDragAction(offset: Offset) {
        if (!isUserInteractionEnabledStateFlow.value) {
            // Do nothing if the user interaction is not enabled.
            return
        }

        // Get new offset from DragManager calculation implementation
        val newOffset = dragManagerStateFlow.value.calculateOffsetOnDragAction(
            context = context,
            currentStatus = currentStatus,
            oldOffset = contentOffset,
            offset = offset,
            screenSize = screenSize,
            contentSize = contentSize
        )
        // Written before the status is translated, so the translation sees the already clamped
        // offset.
        contentOffset = newOffset

        // Translate its status to pass to the next CollapsibleContainer's iteration
        if (isMinimizableStateFlow.value) {
            // When not minimizable the status is never changed by dragging.
            currentStatus = dragManagerStateFlow.value.translateOffsetToCollapsibleContainerStatus(
                context = context,
                currentStatus = currentStatus,
                offset = newOffset,
                screenSize = screenSize,
                contentSize = contentSize,
                isDragging = isDragging,
                startDragTimestamp = lastDragStartTimestampStateFlow.value
            )
        }
    }

    /**
     * The start offset is ignored; only the drag flag and start time are recorded.
     */
    override fun onDragActionStart(offset: Offset) {
        isDragging = true

        // Stored in wall-clock milliseconds and handed to the drag manager as startDragTimestamp.
        lastDragStartTimestampStateFlow.value = System.currentTimeMillis()
    }

    override fun onDragActionContinue(
        pointer: PointerInputChange,
        offset: Offset
    ) {
        // Consuming the change stops parent pointer handlers from also reacting to this drag.
        pointer.consume()
        onDragAction(offset)
    }

    /**
     * The flag is cleared first so the final translation and anchoring run with isDragging false.
     */
    override fun onDragActionEnd() {
        // A zero delta keeps the current offset in calculateOffsetOnDragAction; the anchor
        // computed below then replaces the offset.
        isDragging = false

        // Re-evaluate the current offset once more now that dragging has ended
        onDragAction(Offset.Zero)

        // Calculating the content's position on the screen
        // On last dragged position after releasing it
        contentAnimationAnchor = dragManagerStateFlow.value.calculatedCollapsibleContainerPosition(
            currentStatus = currentStatus,
            screenSize = screenSize,
            contentSize = contentSize,
            width = contentOffset.x.roundToInt(),
            height = contentOffset.y.roundToInt()
        )
    }

    /**
     * The size is stored first because the offset computations below read it through screenSize.
     */
    override fun onUpdateScreenSize(size: IntSize) {
        screenSize = size

        // A closed container stays just below the new screen bottom, with no anchor recomputation.
        if (currentStatus == CollapsibleContainerStatus.Closed) {
            contentOffset = Offset(x = 0f, y = size.height.toFloat())
            return
        }

        // If [anchor] is Off-Screen, don't do anything
        if (contentAnimationAnchor != ContentAnimationAnchor.OFF_SCREEN) {
            // Otherwise, update the content position as the main screen has changed,
            // therefore its [screenSize]
            // Get the new expected offset to where the content should be relocated
            // Update the content's offset
            contentOffset = dragManagerStateFlow.value.computeContentOffset(
                context = context,
                position = contentAnimationAnchor,
                screenSize = screenSize,
                contentSize = contentSize
            )
        }
    }

    /**
     * Each read wraps the mutable flow in a new read-only view.
     */
    override val isContentTranslationStateFlow: StateFlow<Boolean>
        get() = isContentTranslationCompletedMutableStateFlow.asStateFlow()

    /**
     * Only the size is stored; the offset is not recomputed until the next anchor or screen size
     * change.
     */
    override fun onUpdateContentSize(contentSize: IntSize) {
        this.contentSize = contentSize
    }

    override fun setIsContentTranslationCompleted(isFinalized: Boolean) {
        // tryEmit on a MutableStateFlow never suspends and always succeeds, so the boolean result
        // is ignored.
        isContentTranslationCompletedMutableStateFlow.tryEmit(isFinalized)
    }

    //endregion
}
