/*
 * start subscribes the processed events to the database writer, and the returned Disposable
 * belongs to the caller: disposing it stops storing, and starting twice stores every batch twice.
 */
package com.welredor.android.event

import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Stores each batch of processed events ([processedEvents], from EventProcessor) in [eventDao],
 * where they wait to be published.
 */
internal class ProcessedEventHandlerImpl(
    private val logger: Logger,
    private val processedEvents: Observable<List<EventEntity>>,
    private val eventDao: EventDao,
) : ProcessedEventHandler {

    // Room refuses writes on the main thread, so the batches are stored on the io scheduler.
    override fun start(): Disposable = processedEvents.observeOn(Schedulers.io()).subscribe(
        { batch ->
            try {
                // A failed insert is logged and only that batch is lost; the subscription
                // continues with the next one.
                eventDao.insert(batch)
            } catch (e: Exception) {
                // The second handler runs only on an upstream error, which ends the subscription.
                logger.e(e) { "Error storing processed events" }
            }
        },
        { e -> logger.e(e) { "Error storing processed events" } },
    )
}
