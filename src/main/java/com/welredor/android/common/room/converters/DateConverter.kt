/*
 * Room type converters that store Date as epoch milliseconds, passing null through in both
 * directions so nullable columns stay null.
 */
package com.welredor.android.common.room.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as milliseconds since the epoch.
 */
internal object DateConverter {
    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
