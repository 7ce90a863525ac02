package com.welredor.android.event

/**
 * Segment and cohort entries and exits, held as sets so repeats collapse.
 */
internal data class EntryExitAggregations(
    val segmentEntry: Set<String>,
    val segmentExit: Set<String>,
    val cohortEntry: Set<String>,
    val cohortExit: Set<String>
)
