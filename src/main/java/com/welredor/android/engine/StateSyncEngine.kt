/*
 * The interface declares the engine's whole life cycle: loading a project script, starting fresh
 * or restoring from a stored external state, feeding cached or new events, updating session and
 * user data, and closing. Query states leave through two Rx observables, and computeStateDelta and
 * updateExternalState return their results as strings.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Runs the workspace's queries over the user's events and keeps their states.
 */
interface StateSyncEngine {
    /**
     * updateData takes thirdParty, lookalike and segments in a different order from start and
     * restoreState, so calls that pass these arguments by position must be checked against each
     * signature.
     */
    fun updateData(
        userId: String,
        thirdParty: Map<String, Iterable<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    )

    fun getScheduler(): Scheduler

    fun computeStateDelta(queryState: QueryStates, lastSentState: QueryStates): String

    fun getStateObservable(): Observable<QueryStates>

    fun observeStates(): Observable<QueryStates>

    fun close()

    fun loadProject(script: String)

    fun setCachedEvents(events: List<Event>)

    fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, Iterable<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    )

    fun updateSession(userId: String, sessionId: String)

    fun updateExternalState(externalState: String, updateEnvironment: Boolean): String

    fun processEvents(events: ArrayList<Event>)

    /**
     * Takes the same inputs as start, plus the stored external state string to restore from.
     */
    fun restoreState(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, Iterable<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String
    )

    fun setQueryStates(queryStates: QueryStates)
}
