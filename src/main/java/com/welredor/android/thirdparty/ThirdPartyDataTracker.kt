/*
 * Declares a sink for third-party data maps of provider to segments.
 */
package com.welredor.android.thirdparty

/**
 * Tracks third-party data newly received from the API.
 */
interface ThirdPartyDataTracker {
    fun track(data: Map<String, List<String>>)
}
