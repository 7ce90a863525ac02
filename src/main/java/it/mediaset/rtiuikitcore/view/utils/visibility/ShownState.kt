/*
 * Keeps one composable's visibility in a state flow that starts at NOT_VISIBLE, written only from
 * inside the module and read either as a StateFlow or as Compose State.
 */
package it.mediaset.rtiuikitcore.view.utils.visibility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShownState(
    val orientation: ComposableVisibilityOrientation = ComposableVisibilityOrientation.VERTICAL,
) {
    private val _visibilityFlow = MutableStateFlow(ComposableVisibility.NOT_VISIBLE)
    val visibilityFlow: StateFlow<ComposableVisibility> = _visibilityFlow.asStateFlow()

    /**
     * StateFlow skips a value equal to the current one, so setting the same visibility twice does
     * not notify collectors.
     */
    internal fun setVisibility(visibility: ComposableVisibility) {
        _visibilityFlow.value = visibility
    }

    @Composable
    fun visibilityAsState(): State<ComposableVisibility> {
        return visibilityFlow.collectAsState()
    }
}
