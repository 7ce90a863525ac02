/*
 * Logs that playback ended, then suspends on onEndState.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitcore.utils.filteredLog
import kotlinx.coroutines.CoroutineScope

internal suspend fun PlayerManager.logEndState(
    coroutineScope: CoroutineScope
) {
    coroutineScope.filteredLog("PlayerManager::handleState") { "playback ended" }
    onEndState()
}
