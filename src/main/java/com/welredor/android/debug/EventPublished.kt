package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

/**
 * When an event is published with a [ServerResponse]
 *
 * @param name event name
 * @param time date when event was generated
 * @param viewId viewId (if present)
 * @param properties properties included in the event
 * @param serverResponse [ServerResponse] depending on the result of the publishing.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class EventPublished(
    val name: String,
    val time: Date,
    val viewId: String?,
    val properties: Map<String, Any?>,
    val serverResponse: ServerResponse,
) : Event {
    /**
     * Empty companion allows extension functions on EventPublished.
     */
    companion object
}
