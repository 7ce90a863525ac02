/*
 * The class subscribes to the aggregated event stream in its constructor, so it starts working as
 * soon as it is built. Each batch is processed in process() and then pushed to the subject, which
 * consumers such as ProcessedEventHandlerImpl read.
 */
package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.Metric
import com.welredor.android.metrics.MetricTracker
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Takes the aggregated event batches, gives the events tracked without a session the current
 * session id, and hands the batches on through [processedEventsSubject].
 */
class EventProcessor internal constructor(
    private val sessionIdProvider: SessionIdProvider,
    private val metricTracker: MetricTracker,
    events: Observable<List<EventEntity>>,
    private val contextualInformationProvider: ContextualInformationProvider,
    private val logger: Logger,
) {
    val processedEventsSubject: PublishSubject<List<EventEntity>> = PublishSubject.create()

    /**
     * An exception in process reaches the error handler, which logs it, and the subscription then
     * ends, so later batches are not processed.
     */
    private val subscription = events
        .map { batch -> process(batch) }
        .subscribe(
            { batch -> processedEventsSubject.onNext(batch) },
            { e -> logger.e(e) { "Error processing events" } },
        )

    private fun process(batch: List<EventEntity>): List<EventEntity> {
        val sessionId = sessionIdProvider.sessionId()
        // The session id is read once per batch, so every filled event in it gets the same id;
        // events that already have one keep it.
        val processed = batch.map { event -> if (event.sessionId == null) event.copy(sessionId = sessionId) else event }
        // The metric value is the batch size, so a batch of 3 events records 3.0.
        metricTracker.trackMetric(Metric("sdk_events_processed_total", processed.size.toDouble()))
        logger.d { "Processed ${processed.size} events" }
        return processed
    }
}
