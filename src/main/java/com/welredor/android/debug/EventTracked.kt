/*
 * Debug record of one tracked event: its name, time, optional view id and properties.
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class EventTracked(
    val name: String,
    val time: Date,
    val viewId: String?,
    val properties: Map<String, Any?>,
) : Event
