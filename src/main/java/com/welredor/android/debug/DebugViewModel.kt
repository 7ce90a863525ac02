package com.welredor.android.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel used by the Debug UI.
 * You create one by providing a implementation of [DebugActionProvider] that returns a list
 * of [DebugAction]s.
 *
 * `DebugViewModel(debugActionProvider = debug)`
 *
 * Then use the [uiState] to render the ui.
 *`val uiState by debugViewModel.uiState.collectAsStateWithLifecycle()`
 */
class DebugViewModel(
    debugActionProvider: DebugActionProvider,
) {
    /**
     * Holds only the filter selection; actions come from the provider flow.
     */
    private val mutableState = MutableStateFlow(defaultUiState().filters)
    /**
     * Recomputed whenever filters or actions change, so the list stays filtered against the
     * current selection.
     */
    val uiState: StateFlow<DebugUiState> = combine(mutableState, debugActionProvider.observeDebugActions()) { filters, originalActions ->

        val filteredActions = originalActions.filter { action -> action.shouldShow(filters) }

        DebugUiState(filters, filteredActions)
    }.stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate), SharingStarted.WhileSubscribed(), defaultUiState())

    companion object {
        // Defaults to showing everything, with no actions until the provider emits.
        fun defaultUiState(): DebugUiState = DebugUiState(
            listOf(
                Filter.ALL to true,
                Filter.EVENTS to false,
                Filter.IDENTITY to false,
                Filter.TARGETING to false,
                Filter.COHORTS to false,
            ),
            emptyList(),
        )
    }
}
