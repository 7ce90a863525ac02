/*
 * Debug record of the cohorts current at a given time.
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class CohortUpdate(
    val currentCohorts: List<*>,
    val time: Date,
) : DebugAction
