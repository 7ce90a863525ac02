/*
 * Holds an optional event id with its optional payload.
 */
package com.veldevik.mediasetplay.utils.personalarea

import androidx.annotation.Keep

@Keep
data class CallbackEvent(
    val eventId: String?,
    val eventData: CallbackEventData?,
)
