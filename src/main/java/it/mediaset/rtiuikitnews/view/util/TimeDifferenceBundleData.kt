package it.mediaset.rtiuikitnews.view.util

/**
 * Bundle object to encapsulate the difference between two [Date]s.
 *
 * @property years     difference expressed in years.
 * @property months    difference expressed in months.
 * @property days      difference expressed in days.
 * @property hours     difference expressed in hours.
 * @property minutes   difference expressed in minutes.
 * @property seconds   difference expressed in seconds.
 */
data class TimeDifferenceBundleData(
    val years: Long,
    val months: Long,
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
