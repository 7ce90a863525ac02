/*
 * Converts between text, Instant, Date and millisecond values, and breaks elapsed time into units.
 * asInstant parses text, asTimeAgoString labels a span by its largest whole unit, and
 * toTimeDifferenceBundleDataFrom splits a millisecond gap into years through seconds, with the
 * FromNow variant supplying the current moment. The unit properties multiply a count into
 * milliseconds, and no function keeps state between calls.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package it.mediaset.rtiuikitcore.utils

import android.content.Context
import it.mediaset.rtiuikitcore.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.time.Clock
import kotlin.time.Instant

fun String.asInstant(
    format: String = "yyyy-MM-dd HH:mm:ss",
    locale: Locale = Locale.ITALIAN
): Instant? {
    // A new SimpleDateFormat is built on each call with no time zone set, so the text is read in
    // the JVM's default zone before its epoch milliseconds become an Instant.
    return SimpleDateFormat(format, locale).parse(this)?.time?.let { Instant.fromEpochMilliseconds(it) }
}

fun Instant.asTimeAgoString(
    context: Context,
    now: Instant = Clock.System.now()
): String {

    // Units are tried largest first and the first positive whole count wins, with 365-day years
    // and 30-day months, so 400 days gives 1 year and 45 days gives 1 month. A span under one
    // second, or an instant later than now, gives the now string.
    val duration = now - this

    val years = (duration.inWholeDays / 365).toInt()
    if (years > 0) return context.resources.getQuantityString(R.plurals.years, years, years)

    val months = (duration.inWholeDays / 30).toInt()
    if (months > 0) return context.resources.getQuantityString(R.plurals.months, months, months)

    val days = duration.inWholeDays.toInt()
    if (days > 0) return context.resources.getQuantityString(R.plurals.days, days, days)

    val hours = duration.inWholeHours.toInt()
    if (hours > 0) return context.resources.getQuantityString(R.plurals.hours, hours, hours)

    val minutes = duration.inWholeMinutes.toInt()
    if (minutes > 0) return context.resources.getQuantityString(R.plurals.minutes, minutes, minutes)

    val seconds = duration.inWholeSeconds.toInt()
    if (seconds > 0) return context.resources.getQuantityString(R.plurals.seconds, seconds, seconds)

    return context.resources.getString(R.string.now)
}

fun Int.duration(): Pair<Int, Int> {
  // Splits a count of seconds into minutes and leftover seconds, so 125 gives (2, 5).
  val minuti: Int = this / 60
  val secondi: Int = this % 60
  return Pair(minuti, secondi)
}

private fun getCurrentCalendar(timeZone: TimeZone): Calendar {
    return Calendar.getInstance(timeZone)
}

/**
 * The value is widened to Long before multiplying so large counts do not overflow Int; 1.d is
 * 86,400,000.
 */
internal val Int.d: Long get() = this.toLong() * 24 * 60 * 60 * 1000

internal val Int.h: Long get() = this.toLong() * 60 * 60 * 1000

internal val Int.min: Long get() = this.toLong() * 60 * 1000

internal val Int.sec: Long get() = this.toLong() * 1000

internal val Int.y: Long get() = this.toLong() * 60 * 60 * 1000 * 24 * 365

internal fun nowMillis() = Calendar.getInstance().timeInMillis

internal fun Date.toTimeDifferenceBundleDataFrom(
    date: Date,
    timeZone: TimeZone = TimeZone.getTimeZone("Europe/Rome")
): TimeDifferenceBundleData {
    val calendarOfThisDate = getCurrentCalendar(timeZone)
    val calendarOfOtherDate = getCurrentCalendar(timeZone)
    calendarOfThisDate.time = this
    calendarOfOtherDate.time = date

    val second = 1000L
    val minute = 60L * second
    val hour = 60L * minute
    val day = 24 * hour
    val year = day * 365
    // A month is a twelfth of a 365-day year, which is 2,628,000,000 ms or about 30.4 days.
    val month = year / 12

    // abs makes the result the same whichever date is earlier. Each unit takes the quotient and
    // passes the remainder on, so 400 days gives 1 year, 1 month, 4 days and 14 hours.
    // Milliseconds under a second are dropped.
    var remainingTimeInMillis = abs(
        calendarOfThisDate.time.time - calendarOfOtherDate.time.time
    )
    val years = remainingTimeInMillis / year
    remainingTimeInMillis %= year
    val months = remainingTimeInMillis / month
    remainingTimeInMillis %= month
    val days = remainingTimeInMillis / day
    remainingTimeInMillis %= day
    val hours = remainingTimeInMillis / hour
    remainingTimeInMillis %= hour
    val minutes = remainingTimeInMillis / minute
    remainingTimeInMillis %= minute
    val seconds = remainingTimeInMillis / second

    return TimeDifferenceBundleData(years, months, days, hours, minutes, seconds)
}


internal fun Date.toTimeDifferenceBundleDataFromNow(
    timeZone: TimeZone = TimeZone.getTimeZone("Europe/Rome")
): TimeDifferenceBundleData {
    val currentCalendar = getCurrentCalendar(timeZone)
    val currentTime = currentCalendar.time
    return this.toTimeDifferenceBundleDataFrom(currentTime, timeZone)
}

internal val Long.d: Long get() = this * 60 * 60 * 1000 * 24

internal val Long.h: Long get() = this * 60 * 60 * 1000

internal val Long.min: Long get() = this * 60 * 1000

internal val Long.sec: Long get() = this * 1000

internal val Long.y: Long get() = this * 60 * 60 * 1000 * 24 * 365

internal val Long.toNanos: Long get() = this * 1000000
