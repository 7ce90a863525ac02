/*
 * addEvents is the single entry point: each batch goes to the subject, then to the shared flow,
 * then to a recording coroutine. addEvent wraps one event as a batch of one.
 */
package com.welredor.android.event

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Hands each batch of tracked events on to both its Rx and its Flow consumers, in the order the
 * batches were added, and records them with the debug action recorder in the scope of [job].
 */
internal class EventAggregatorImpl(
    private val eventDao: EventDao,
    private val debugActionRecorder: DebugActionRecorder,
    job: Job,
) : EventAggregator {

    /**
     * Recordings run as children of job on the Default dispatcher, so cancelling job cancels
     * pending recordings.
     */
    private val scope = CoroutineScope(job + Dispatchers.Default)

    private val eventsSubject = PublishSubject.create<List<EventEntity>>()

    /**
     * There is no replay, so collectors see only batches emitted after they start. With 64 extra
     * slots, tryEmit drops a batch for the flow when a slow collector has left the buffer full;
     * with no collectors, it succeeds and keeps nothing.
     */
    private val events = MutableSharedFlow<List<EventEntity>>(extraBufferCapacity = 64)

    override fun addEvents(events: List<EventEntity>) {
        // The subject delivers synchronously on the caller's thread, and only to current
        // subscribers.
        eventsSubject.onNext(events)
        this.events.tryEmit(events)
        // Recording happens after addEvents returns, on a copy, because the recorder takes an
        // ArrayList.
        scope.launch { debugActionRecorder.recordEvents(ArrayList(events)) }
    }

    override fun addEvent(event: EventEntity) = addEvents(listOf(event))

    override fun observeEvents(): Observable<List<EventEntity>> = eventsSubject

    override fun eventFlow(): Flow<List<EventEntity>> = events
}
