package com.welredor.android

import com.welredor.android.event.EntryExitAggregator
import com.welredor.android.event.EventAggregator
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Closeable, so whoever owns the tracker must close it when the view scope ends.
 */
internal interface ScopedTracker : Closeable {
    /**
     * Tracks the event in the view this tracker is currently scoped to.
     *
     * @param eventType The event type.
     * @param eventProperties The event properties.
     */
    fun track(eventType: String, eventProperties: EventProperties?)

    /**
     * Sets [volume] in the view this tracker is currently scoped to.
     *
     * @param volume The new volume
     */
    fun setVolume(volume: Float)

    /**
     * Resumes the tracker.
     */
    fun resume()

    /**
     * Starts the video tracker
     */
    fun start(
        aggregator: EntryExitAggregator,
        eventAggregator: EventAggregator,
        scope: CoroutineScope,
        coroutineContext: CoroutineContext
    )
}
