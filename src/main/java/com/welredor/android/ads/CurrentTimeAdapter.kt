package com.welredor.android.ads

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats times for ad targeting.
 */
internal object CurrentTimeAdapter {
    /**
     * ISO 8601 in UTC with milliseconds, e.g. "2024-01-31T12:00:00.000Z".
     */
    fun asIso8601(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
