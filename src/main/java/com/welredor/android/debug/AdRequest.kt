package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

/**
 * Debug action providing details of an Ad Request
 *
 * @param provider provider related to this request
 * @param cohortsAttached cohorts attached to this request
 * @param time when the ad request happened
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class AdRequest(
    val provider: String,
    val cohortsAttached: List<*>,
    val time: Date,
) : DebugAction
