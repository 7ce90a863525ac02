/*
 * Keeps one composable's visibility percentage in a state flow that starts at zero, written only
 * through the internal setter and read either as a StateFlow or, during composition, as Compose
 * State.
 */
package it.mediaset.rtiuikitcore.view.utils.visibility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VisibilityPercentageState(
    val orientation: ComposableVisibilityOrientation = ComposableVisibilityOrientation.VERTICAL,
) {
    private val _visibilityPercentageFlow = MutableStateFlow(ComposableVisibilityPercentage(0f))
    val visibilityPercentageFlow: StateFlow<ComposableVisibilityPercentage> = _visibilityPercentageFlow.asStateFlow()

    internal fun setVisibilityPercentage(visibilityPercentage: ComposableVisibilityPercentage) {
        _visibilityPercentageFlow.value = visibilityPercentage
    }

    /**
     * collectAsState starts from the flow's current value and recomposes readers on each later
     * value while this call stays in composition.
     */
    @Composable
    fun visibilityPercentageAsState(): State<ComposableVisibilityPercentage> {
        return visibilityPercentageFlow.collectAsState()
    }
}
