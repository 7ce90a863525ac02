package com.welredor.android.thirdparty

import io.reactivex.Observable

/**
 * The user's third-party data (provider to segment to value), and where each value came from.
 */
interface ThirdPartyDataProvider {
    /**
     * Where third-party data came from: a fresh answer of the API, or the stored copy.
     */
    enum class Source { API, CACHE }

    fun thirdPartyData(data: Map<String, Map<String, Any>>): Observable<Pair<Map<String, Map<String, Any>>, Source>>
}
