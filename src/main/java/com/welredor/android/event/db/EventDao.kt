/*
 * Room DAO whose insert writes a whole list of events in one transaction.
 */
package com.welredor.android.event.db

import androidx.room.Dao
import androidx.room.Insert
import com.welredor.android.event.db.model.EventEntity

/**
 * Stores the tracked events until they are published.
 */
@Dao
abstract class EventDao {
    @Insert
    abstract fun insert(events: List<EventEntity>)
}
