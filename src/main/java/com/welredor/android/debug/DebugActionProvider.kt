package com.welredor.android.debug

import kotlinx.coroutines.flow.Flow

/**
 * Interface used by [DebugViewModel] to observe [DebugAction]s
 */
interface DebugActionProvider {
    /**
     * Each emission is the complete list of actions, not a delta.
     */
    fun observeDebugActions(): Flow<List<DebugAction>>
}
