/*
 * Suspending calls that record cohorts, events, ad requests, segments and identification
 * insertions, plus the outcome of a single published event along with its server response.
 */
package com.welredor.android.debug

import java.util.Date

interface DebugActionRecorder {
    suspend fun recordCohorts(cohorts: List<*>)
    suspend fun recordEvents(events: ArrayList<*>)
    suspend fun recordAdRequest(network: String, cohorts: List<*>)
    suspend fun recordSegments(segments: ArrayList<*>)
    suspend fun recordIdentification(
        tag: String,
        id: String,
        priority: Int?,
        time: Date,
        result: Identification.InsertionResult,
    )
    suspend fun recordEvent(name: String, viewId: String?, code: Int?, serverResponse: ServerResponse)
}
