/*
 * A lock on this guards a one-way state machine. start moves the tracker from Idle to Running,
 * setVolume and resume switch it between Active and Paused, and close moves it from Running to
 * Closed. Engaged time is read once, at close. Every event, whether from track, the aggregation
 * coroutine or close, passes through the cached settings before anything is sent.
 */
package com.welredor.android

import com.welredor.android.event.EntryExitAggregator
import com.welredor.android.event.EventAggregator
import com.welredor.android.event.api.model.ClientInfo
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tracks the events of one view. While the view runs, the time the user is engaged with it (running
 * and not muted) is counted; the entry/exit aggregations of the event aggregator are reported as
 * engagement events, and closing the tracker reports the completion event with the engaged time.
 * Events go out only when [isEnabled] answers true; [isLocalReportingEnabled] makes them client-side
 * events.
 */
internal class ScopedTrackerImpl(
    isEnabled: Single<Boolean>,
    segmentation: Single<Long>,
    isLocalReportingEnabled: Single<Boolean>,
    private val viewName: String,
    private val engagementEventName: String,
    private val completionEventName: String,
    private val clientInfo: ClientInfo,
    private val eventTracker: ContextualEventTracker,
    private val viewId: ViewId,
    private val baseProperties: EventProperties?,
    private val currentTimeFunction: () -> Long,
) : ScopedTracker {

    sealed class State {
        object Idle : State()

        sealed class Running : State() {
            /** When the current engaged stretch began. */
            data class Active(val since: Long, val engagedMillis: Long) : Running()

            data class Paused(val engagedMillis: Long) : Running()
        }

        object Closed : State()
    }

    private var state: State = State.Idle
    /**
     * Starts at 1, so calling start without a prior setVolume counts time at once; a volume of 0
     * or below counts as muted.
     */
    private var volume: Float = 1f
    private var aggregationJob: Job? = null
    private val disposables = CompositeDisposable()

    /** Settled once the three settings have answered: enabled, segmentation, local reporting. */
    private val settings: Single<Triple<Boolean, Long, Boolean>> =
        Single.zip(isEnabled, segmentation, isLocalReportingEnabled) { enabled, segment, local ->
            Triple(enabled, segment, local)
        }.cache()

    /**
     * The first call subscribes the zipped settings, and cache replays the result to every later
     * call. A failing setting is cached too and reaches the empty error handler, so events are
     * then dropped. Segmentation is not read here.
     */
    override fun track(eventType: String, eventProperties: EventProperties?) {
        disposables.add(
            settings.subscribe({ (enabled, _, local) ->
                if (enabled) {
                    // The call's properties win over baseProperties on shared keys; when both are
                    // null, an empty EventProperties is sent.
                    eventTracker.track(
                        eventType,
                        EventProperties.merge(baseProperties, eventProperties) ?: EventProperties(emptyMap()),
                        clientInfo,
                        viewName,
                        if (local) EventType.CLIENT_SIDE else EventType.SERVER_SIDE,
                    )
                }
            }, {})
        )
    }

    override fun setVolume(volume: Float) {
        synchronized(this) {
            this.volume = volume
            // Example: with Active(since 1000, 0), setVolume(0f) at 4000 gives Paused(3000), and
            // setVolume(0.5f) at 6000 gives Active(since 6000, 3000), so the muted 2000 ms do not
            // count. Before start or after close, only the volume changes.
            if (volume <= 0f) pause() else resume()
        }
    }

    override fun resume() {
        synchronized(this) {
            val current = state
            // A muted tracker stays Paused; resume does nothing while the tracker is Active, Idle
            // or Closed.
            if (current is State.Running.Paused && volume > 0f) {
                state = State.Running.Active(currentTimeFunction(), current.engagedMillis)
            }
        }
    }

    /**
     * pause takes no lock of its own; its only caller, setVolume, already holds it.
     */
    private fun pause() {
        val current = state
        if (current is State.Running.Active) {
            state = State.Running.Paused(engagedMillis(current))
        }
    }

    /**
     * Example: Active(since 2000, 500) read at 2600 gives 1100.
     */
    private fun engagedMillis(state: State): Long = when (state) {
        is State.Running.Active -> state.engagedMillis + (currentTimeFunction() - state.since)
        is State.Running.Paused -> state.engagedMillis
        else -> 0L
    }

    override fun start(
        aggregator: EntryExitAggregator,
        eventAggregator: EventAggregator,
        scope: CoroutineScope,
        coroutineContext: CoroutineContext
    ) {
        synchronized(this) {
            // A second start, or a start after close, is ignored, so at most one aggregation
            // coroutine is launched.
            if (state != State.Idle) return
            state = if (volume > 0f) State.Running.Active(currentTimeFunction(), 0L) else State.Running.Paused(0L)
        }
        aggregationJob = scope.launch(coroutineContext) {
            aggregator.entryExitAggregations(eventAggregator).collect { properties ->
                track(engagementEventName, properties)
            }
        }
    }

    override fun close() {
        val engaged = synchronized(this) {
            val current = state
            // close before start, or a second close, sends nothing, so the completion event goes
            // out at most once.
            if (current !is State.Running) return
            state = State.Closed
            engagedMillis(current)
        }
        aggregationJob?.cancel()
        track(completionEventName, EventProperties.of("view_id" to viewId.value, "engaged_time_ms" to engaged))
    }
}
