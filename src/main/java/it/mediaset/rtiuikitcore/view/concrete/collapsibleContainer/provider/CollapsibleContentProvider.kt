/*
 * Contract for content shown inside the collapsible container. An implementer draws the content
 * from the current state and interactor, reports fullscreen through a flow, and turns the state
 * into padding that it hands back through a callback.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.provider

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.CollapsibleContainerControlsInteractor
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerState
import kotlinx.coroutines.flow.StateFlow

interface CollapsibleContentProvider {

    val fullscreenStateFlow: StateFlow<Boolean>

    /**
     * The interactor is passed in so the content itself can call close, minimize or maximize, and
     * BoxScope lets it use box alignment.
     */
    @Composable
    fun ComposeContent(
        scope: BoxScope,
        modifier: Modifier,
        state: CollapsibleContainerState,
        interactor: CollapsibleContainerControlsInteractor
    )

    /**
     * Padding goes back through the suspending callback instead of being returned. Density is
     * supplied to convert the pixel sizes held in the state.
     */
    suspend fun manageContentPadding(
        density: Density,
        state: CollapsibleContainerState,
        onPaddingValues: suspend (PaddingValues) -> Unit
    )

}
