@file:JvmName("AdManagerAdRequestUtils")

package com.welredor.android.ads

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.welredor.android.WelredorSdk
import com.welredor.android.metrics.ApiFunction
import java.util.Date

/**
 * Extension on the Play Services builder so publishers can add Welredor targeting to a request
 * they already build themselves.
 */
@SuppressLint("VisibleForTests")
@Keep
fun AdManagerAdRequest.Builder.addWelredorTargeting(welredor: WelredorSdk): AdManagerAdRequest.Builder {
    // A missing "dfp" key yields an empty list, so the "welredor" key is always sent, possibly
    // with no values.
    val gamSegments = welredor.trackApiCall(ApiFunction.ADD_REACTION_SEGMENTS) {
        welredor.currentActivations["dfp"] ?: emptyList()
    }
    welredor.logger()
        .d { "Welredor segments appended to Google Ad request: ${gamSegments.joinToString().ifEmpty { "Segment list is empty" }}" }

    // Records exactly the segments sent, including an empty list.
    welredor.recordGamTargeting(gamSegments)

    // Existing values under these keys are appended to, not replaced, so calling this twice
    // duplicates them.
    return addCustomTargeting("welredor", gamSegments)
        .addCustomTargeting("ptime", CurrentTimeAdapter.asIso8601(Date()))
        .addCustomTargeting("puid", welredor.currentUserId())
        .addCustomTargeting("prmtvwid", welredor.workspaceId())
        .also { builder ->
            welredor.viewId()?.let { builder.addCustomTargeting("prmtvvid", it) }

            // View and session ids are optional; their keys are omitted entirely when null.
            welredor.sessionId()?.let { builder.addCustomTargeting("prmtvsid", it) }
        }
}

/**
 * Convenience that applies the targeting and builds the request in one step.
 */
@SuppressLint("VisibleForTests")
@Keep
fun AdManagerAdRequest.Builder.buildWithWelredorTargeting(welredor: WelredorSdk): AdManagerAdRequest {
    return addWelredorTargeting(welredor).build()
}
