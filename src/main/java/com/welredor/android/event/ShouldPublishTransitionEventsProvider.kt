/*
 * Contract exposing a Flow of TransitionEventPublishingState values for collectors to observe.
 */
package com.welredor.android.event

import kotlinx.coroutines.flow.Flow

interface ShouldPublishTransitionEventsProvider {
    val shouldPublishTransitionEvents: Flow<TransitionEventPublishingState>
}
