/*
 * Extends the public interface with members for internal helpers; trackApiCall returns whatever
 * type its block returns.
 */
package com.welredor.android

import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction

/**
 * The SDK with the members that its ad request helpers use.
 */
interface WelredorSdk : Welredor {
    fun <T> trackApiCall(function: ApiFunction, block: () -> T): T

    fun logger(): Logger

    /**
     * Records the segments that were sent to Google Ad Manager.
     */
    fun recordGamTargeting(segments: List<String>)
}
