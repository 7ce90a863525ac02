package com.welredor.android.debug

/**
 * State Class used to render the UI of the Debugging UI
 *
 * @param filters The filters available and which filters are selected
 * @param debugActions The filtered list of [DebugAction]s
 */
data class DebugUiState(
    val filters: List<Pair<Filter, Boolean>>,
    val debugActions: List<DebugAction>,
)
