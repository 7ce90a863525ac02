/*
 * Holds one elapsed time, split into separate calendar and clock units.
 */
package it.mediaset.rtiuikitcore.utils

data class TimeDifferenceBundleData(
    val years: Long,
    val months: Long,
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long,
)
