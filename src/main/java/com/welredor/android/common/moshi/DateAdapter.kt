/*
 * Maps JSON date strings to Date and back through Moshi's RFC 3339 adapter, and turns unreadable
 * text into null.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

/**
 * Reads and writes dates as RFC 3339 (ISO 8601) strings, e.g. "2024-01-31T12:00:00.000Z".
 */
internal object DateAdapter {
    private val rfc3339 = Rfc3339DateJsonAdapter()

    @FromJson
    fun fromJson(value: String): Date? = fromDateString(value)

    @ToJson
    fun toJson(value: Date): String = rfc3339.toJsonValue(value) as String

    /**
     * Null when [value] is no RFC 3339 date.
     */
    fun fromDateString(value: String): Date? =
        try {
            rfc3339.fromJsonValue(value)
        } catch (e: Exception) {
            // Any parse failure, including a malformed string, yields null instead of failing the
            // whole JSON read.
            null
        }
}
