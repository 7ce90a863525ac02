/*
 * Contract that accepts EventEntity records, singly or as lists, and exposes them through an
 * RxJava Observable or a Flow of lists.
 */
package com.welredor.android.event

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface EventAggregator {
    fun addEvents(events: List<EventEntity>)
    fun addEvent(event: EventEntity)
    fun observeEvents(): Observable<*>
    fun eventFlow(): Flow<List<EventEntity>>
}
