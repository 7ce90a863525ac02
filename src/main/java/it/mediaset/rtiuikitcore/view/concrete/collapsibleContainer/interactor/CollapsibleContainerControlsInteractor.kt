package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor

import kotlinx.coroutines.flow.StateFlow

/**
 * Implementations expose the commands that drive the container between Maximized, Minimized and
 * Closed.
 */
interface CollapsibleContainerControlsInteractor {

    /**
     * Sets the value of isMinimizable to the given value. This function is used to allow or disable
     * the possibility of the Collapsible Container to Minimize itself.
     *
     * @param isMinimizable The new value for the isMinimizable property.
     */
    fun setIsMinimizable(isMinimizable: Boolean)

    /**
     * Enables or disables the user interaction with the container.
     *
     * @param enableUserInteraction Whether the user interaction is enabled.
     */
    fun setEnableUserInteraction(enableUserInteraction: Boolean)

    /**
     * Maximizes the content of the container.
     *
     * This function sets the current status of the container to [CollapsibleContainerStatus.Maximized].
     */
    fun maximize()

    /**
     * Minimizes the content of the container.
     *
     * This function sets the current status of the container to [CollapsibleContainerStatus.Minimized].
     */
    fun minimize()

    /**
     * Closes the container and moves it out of screen.
     *
     * This function sets the current status of the container to [CollapsibleContainerStatus.Closed].
     * It clears all the state variables and sets the content position anchor to off screen.
     */
    fun close()

    /**
     * Resets the container to its initial state.
     */
    fun reset()

    /**
     * Api exposed property to access and, if needed, collect, whether the content size is finalized
     * and can be used to calculate the rest too.
     */
    val isContentSizeFinalizedFlow: StateFlow<Boolean>
}
