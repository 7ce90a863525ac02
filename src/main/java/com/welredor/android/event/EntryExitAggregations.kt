/*
 * Holds the entries and exits for integer segments and string cohorts.
 */
package com.welredor.android.event

internal data class EntryExitAggregations(
    val segmentEntry: Set<Int>,
    val segmentExit: Set<Int>,
    val cohortEntry: Set<String>,
    val cohortExit: Set<String>
)
