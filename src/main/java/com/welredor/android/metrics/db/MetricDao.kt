package com.welredor.android.metrics.db

import androidx.room.Dao

/**
 * Stores the recorded metrics until they are published.
 */
@Dao
abstract class MetricDao
