/*
 * Immutable value grouping a required AdvType and Int index with nullable id, URL and key strings
 * and an optional cycle index.
 */
package com.veldevik.tgcom.vo

import com.google.errorprone.annotations.Keep

/**
 * This Keep is imported from Error Prone annotations, not androidx.
 */
@Keep
data class TGComAdvDataBundle(val id: String?,
                              val pageUrl: String?,
                              val type: AdvType,
                              val index: Int,
                              val adUnitId: String?,
                              val gptId: String?,
                              val outBrainWidgetId: String?,
                              val outBrainInstallationKey: String?,
                              val cycleIndex: Int?)
