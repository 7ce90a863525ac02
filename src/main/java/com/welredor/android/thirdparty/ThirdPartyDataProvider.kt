/*
 * Declares a stream of third-party data for a set of identities, each value tagged API or CACHE by
 * where it came from.
 */
package com.welredor.android.thirdparty

import io.reactivex.Observable

/**
 * The user's third-party data (provider to segments), and where each value came from.
 */
interface ThirdPartyDataProvider {
    /**
     * Where third-party data came from: a fresh answer of the API, or the stored copy.
     */
    enum class Source { API, CACHE }

    fun thirdPartyData(identities: Map<String, String>): Observable<Pair<Map<String, List<String>>, Source>>
}
