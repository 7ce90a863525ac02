/*
 * Reports a player error by logging it with the throwable attached, then launching the play-error
 * snackbar for a request that may be null.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import kotlinx.coroutines.flow.FlowCollector

internal fun PlayerManager.handleStateError(
    collector: FlowCollector<*>,
    error: Throwable,
    request: PlayerViewRequest?
) {
    collector.filteredLog(tr = error) { "player error" }
    launchPlayerPlayErrorSnackbar(error, request)
}
