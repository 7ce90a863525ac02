/*
 * Shared state for refreshing live updates: milestone and update state flows, a coroutine mutex, a
 * routine id, a mutable active flag and an optional interval.
 */
package it.mediaset.rtiuikitcore.model.graphql.util

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

interface IMilestoneAndLiveUpdatesProvider {
    val liveUpdatesRefreshInterval: Int?
    val milestonesFlow: MutableStateFlow<List<LiveUpdate>>
    val liveUpdatesFlow: MutableStateFlow<List<LiveUpdate>>

    val liveUpdateRoutineMutex: Mutex
    val liveUpdateRefreshRoutineId: String
    var isLiveUpdateRefreshRoutineActive: Boolean
}
