/*
 * Implements both the debug recorder and the debug provider without storing anything: every record
 * call returns immediately, and observers receive a single empty list.
 */
package com.welredor.android.debug

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Records nothing and provides no debug actions (builds without the debug overlay).
 */
internal class NoOpDebugAction : DebugActionRecorder, DebugActionProvider {
    override suspend fun recordCohorts(cohorts: List<*>) = Unit

    override suspend fun recordEvents(events: ArrayList<*>) = Unit

    override suspend fun recordAdRequest(network: String, cohorts: List<*>) = Unit

    override suspend fun recordSegments(segments: ArrayList<*>) = Unit

    override suspend fun recordIdentification(
        tag: String,
        id: String,
        priority: Int?,
        time: Date,
        result: Identification.InsertionResult,
    ) = Unit

    override suspend fun recordEvent(name: String, viewId: String?, code: Int?, serverResponse: ServerResponse) = Unit

    /**
     * flowOf emits one empty list and then completes, so collectors finish instead of waiting for
     * updates.
     */
    override fun observeDebugActions(): Flow<List<DebugAction>> = flowOf(emptyList())
}
