/*
 * Holds one identification record: tag, alias, optional expiry and priority, time, and an
 * insertion result.
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class Identification(
    val tag: String,
    val alias: String,
    val expiry: Date?,
    val priority: Int?,
    val time: Date,
    val insertionResult: InsertionResult,
) : Identify {
    enum class InsertionResult {
        Success, AlreadyExpired
    }
}
