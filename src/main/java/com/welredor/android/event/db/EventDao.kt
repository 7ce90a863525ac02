package com.welredor.android.event.db

import androidx.room.Dao

/**
 * Stores the tracked events until they are published.
 */
@Dao
abstract class EventDao
