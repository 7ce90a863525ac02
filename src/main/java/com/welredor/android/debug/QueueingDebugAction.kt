/*
 * Every recorder method wraps its input in a DebugAction and appends it through the private record
 * helper, which owns the single state flow that observeDebugActions exposes. Actions that have no
 * time of their own are stamped with the injected clock, so tests can fix the time. Observers
 * receive each whole new list rather than single actions.
 */
package com.welredor.android.debug

import com.welredor.android.event.db.model.EventEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the latest debug actions, newest last, for the debug overlay; records nothing unless
 * [debugEnabled].
 */
internal class QueueingDebugAction(
    private val currentTimeFunc: () -> Long,
    private val debugEnabled: Boolean,
) : DebugActionRecorder, DebugActionProvider {

    private val actions = MutableStateFlow<List<DebugAction>>(emptyList())

    private fun record(vararg action: DebugAction) {
        if (!debugEnabled) return
        // update retries its lambda if another coroutine wrote first, so concurrent recordings are
        // not lost; a batch is appended whole, then trimmed from the front, so 498 held plus 5 new
        // leaves the last 500.
        actions.update { (it + action).takeLast(MAX_ACTIONS) }
    }

    private fun now() = Date(currentTimeFunc())

    override suspend fun recordCohorts(cohorts: List<*>) = record(CohortUpdate(cohorts, now()))

    /**
     * Elements that are not EventEntity are dropped, and each action keeps the event's own
     * timestamp instead of the clock.
     */
    override suspend fun recordEvents(events: ArrayList<*>) =
        record(
            *events.filterIsInstance<EventEntity>()
                .map { EventTracked(it.eventType, it.timestamp, it.viewId, it.properties) }
                .toTypedArray()
        )

    override suspend fun recordAdRequest(network: String, cohorts: List<*>) = record(AdRequest(network, cohorts, now()))

    override suspend fun recordSegments(segments: ArrayList<*>) = record(IdentityPublished(segments, now()))

    /**
     * Identification uses the given time, not the clock, and always passes null as its third
     * field.
     */
    override suspend fun recordIdentification(
        tag: String,
        id: String,
        priority: Int?,
        time: Date,
        result: Identification.InsertionResult,
    ) = record(Identification(tag, id, null, priority, time, result))

    /**
     * Records the clock's time and an empty property map, whatever the event carried.
     */
    override suspend fun recordEvent(name: String, viewId: String?, code: Int?, serverResponse: ServerResponse) =
        record(EventPublished(name, now(), viewId, emptyMap(), serverResponse))

    override fun observeDebugActions(): Flow<List<DebugAction>> = actions

    private companion object {
        const val MAX_ACTIONS = 500
    }
}
