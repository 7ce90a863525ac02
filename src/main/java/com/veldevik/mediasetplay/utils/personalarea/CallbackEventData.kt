/*
 * Carries a callback event's optional payload fields; every field may be null.
 */
package com.veldevik.mediasetplay.utils.personalarea

import androidx.annotation.Keep

@Keep
data class CallbackEventData(
    val tvodGuid: String?,
    val channelRights: String?,
    val referenceId: String?,
    val referenceType: String?,
    val referenceUrl: String?,
)
