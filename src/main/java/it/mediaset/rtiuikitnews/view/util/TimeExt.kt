package it.mediaset.rtiuikitnews.view.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

/**
 * [Calendar] instance in the "Europe/Rome" time zone.
 */
private fun getCurrentCalendar(): Calendar =
    Calendar.getInstance(TimeZone.getTimeZone("Europe/Rome"))

/**
 * Get a [TimeDifferenceBundleData] expressing the time difference in various units between this [Date] reference and another
 * external [Date] reference.
 *
 * @param date which [this] has to be differentiate from.
 *
 * @return the [TimeDifferenceBundleData] containing the various units of time exressing the difference between [this] and [date].
 */
fun Date.toTimeDifferenceBundleDataFrom(date: Date): TimeDifferenceBundleData {
    // Both calendars only round-trip the instants; the time zone does not change the millisecond
    // difference.
    val thisCalendar = getCurrentCalendar()
    thisCalendar.time = this

    val otherCalendar = getCurrentCalendar()
    otherCalendar.time = date

    val msInSec = 1000L
    val msInMin = 60 * msInSec // 60000
    val msInHour = 60 * msInMin // 3600000
    val msInDay = 24 * msInHour // 86400000
    val msInYear = 365 * msInDay // 31536000000
    // A month is one twelfth of a 365-day year, so months and days drift from calendar months;
    // e.g. 40 days gives 1 month and 9 days.
    val msInMonth = msInYear / 12 // 2628000000 - not precise

    // The difference is absolute, so the result never says which date is earlier; swapping the
    // arguments gives the same bundle.
    val millisecondsDiffRaw = abs(thisCalendar.time.time - otherCalendar.time.time)

    var remainingMilliseconds = millisecondsDiffRaw

    // Each unit takes the quotient and leaves the remainder for the next, so every field after
    // years stays below its unit's size and seconds drop leftover milliseconds.
    val years = remainingMilliseconds / msInYear
    remainingMilliseconds %= msInYear

    val months = remainingMilliseconds / msInMonth
    remainingMilliseconds %= msInMonth

    val days = remainingMilliseconds / msInDay
    remainingMilliseconds %= msInDay

    val hours = remainingMilliseconds / msInHour
    remainingMilliseconds %= msInHour

    val minutes = remainingMilliseconds / msInMin
    remainingMilliseconds %= msInMin

    val seconds = remainingMilliseconds / msInSec

    return TimeDifferenceBundleData(
        years = years,
        months = months,
        days = days,
        hours = hours,
        minutes = minutes,
        seconds = seconds
    )
}

/**
 * Get a [TimeDifferenceBundleData] expressing the time difference in various units between this [Date] reference and
 * "now()".
 *
 * @return the [TimeDifferenceBundleData] containing the various units of time exressing the difference between
 * [this] Date reference and the actual "now()" time.
 */
fun Date.toTimeDifferenceBundleDataFromNow(): TimeDifferenceBundleData =
    toTimeDifferenceBundleDataFrom(getCurrentCalendar().time)
