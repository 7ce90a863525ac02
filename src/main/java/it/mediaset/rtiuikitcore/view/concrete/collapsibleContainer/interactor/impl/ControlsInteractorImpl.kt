/*
 * Implements the container controls by writing straight into flows passed to the constructor, so
 * whoever collects those flows sees each command as a new value. The close, maximize and minimize
 * commands replace only the status field of the current state through copy, and keep the offset,
 * sizes, drag flag, anchor and orientation. Reset instead replaces the whole state with the Empty
 * value. The content-size flow is only exposed here and never written.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.impl

import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.CollapsibleContainerControlsInteractor
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerState
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ControlsInteractorImpl(
    private val collapsibleContainerStateMutableStateFlow:  MutableStateFlow<CollapsibleContainerState>,
    override val isContentSizeFinalizedFlow: StateFlow<Boolean>,
    private val isUserInteractionEnabledMutableStateFlow: MutableStateFlow<Boolean>,
    private val isMinimizableMutableStateFlow: MutableStateFlow<Boolean>,
): CollapsibleContainerControlsInteractor {

    /**
     * Read from the flow's current value on every access, so it always matches the latest
     * published state.
     */
    private val currentStatus: CollapsibleContainerStatus
        get() = collapsibleContainerStateMutableStateFlow.value.status

    /**
     * A MutableStateFlow ignores a value equal to the one it holds, so setting the status it
     * already has emits nothing to collectors.
     */
    private fun setCurrentStatus(value: CollapsibleContainerStatus) {
        collapsibleContainerStateMutableStateFlow.value =
            collapsibleContainerStateMutableStateFlow.value.copy(status = value)
    }

    override fun close() {
        setCurrentStatus(CollapsibleContainerStatus.Closed)
    }

    override fun maximize() {
        setCurrentStatus(CollapsibleContainerStatus.Maximized)
    }

    override fun minimize() {
        setCurrentStatus(CollapsibleContainerStatus.Minimized)
    }

    /**
     * Because Empty holds Maximized, reset leaves the container maximized, not closed. It also
     * zeroes the offset and sizes and puts the anchor at OFF_SCREEN.
     */
    override fun reset() {
        collapsibleContainerStateMutableStateFlow.value = CollapsibleContainerState.Empty
    }

    /**
     * Only the flag flow changes here; the container state and its status stay as they are.
     */
    override fun setEnableUserInteraction(enableUserInteraction: Boolean) {
        isUserInteractionEnabledMutableStateFlow.value = enableUserInteraction
    }

    override fun setIsMinimizable(isMinimizable: Boolean) {
        isMinimizableMutableStateFlow.value = isMinimizable
    }

}
