/*
 * Decides whether transition events are published by combining a configuration flag with the list
 * of active tracker types. Trackers are added and removed through coroutines launched on the given
 * scope, and the result is shared lazily with the latest state replayed.
 */
package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

internal class ShouldPublishTransitionEventsProviderImpl(
    configProvider: ConfigProvider,
    private val coroutineScope: CoroutineScope
) : ShouldPublishTransitionEventsProvider {

    /**
     * Duplicates stay as separate entries: minus drops only the first match, so a tracker added
     * twice stays active until removed twice.
     */
    private val activeTrackers = MutableStateFlow<List<TrackerType>>(emptyList())

    // Transition events are disabled while a page tracker is active, if the configuration asks for it.
    override val shouldPublishTransitionEvents: Flow<TransitionEventPublishingState> = combine(
        configProvider.configuration.map { it.disableTransitionEventsWithPageTracker },
        activeTrackers
    ) { shouldPublishTransitionEventsInConfig, activeTrackers ->
        if (shouldPublishTransitionEventsInConfig && activeTrackers.any { it == TrackerType.PAGE })
            // Flag true with [PAGE] gives DISABLED; flag false gives ENABLED whatever is active.
            TransitionEventPublishingState.DISABLED
        else TransitionEventPublishingState.ENABLED
    }.shareIn(coroutineScope, SharingStarted.Lazily, replay = 1)

    fun addActiveTracker(tracker: TrackerType) {
        // The update runs in a launched coroutine, so it may not be applied when this returns.
        coroutineScope.launch {
            activeTrackers.emit(activeTrackers.value.plus(tracker))
        }
    }

    fun removeActiveTracker(tracker: TrackerType) {
        coroutineScope.launch {
            activeTrackers.emit(activeTrackers.value.minus(tracker))
        }
    }
}
