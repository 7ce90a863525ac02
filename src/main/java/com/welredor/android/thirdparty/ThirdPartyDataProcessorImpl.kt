/*
 * Holds the collaborators for passing third-party data on, and the subject that carries the data
 * to subscribers.
 */
package com.welredor.android.thirdparty

import com.welredor.android.config.ConfigProvider
import com.welredor.android.identify.db.AliasDao
import io.reactivex.subjects.BehaviorSubject

/**
 * Takes the user's third-party data from [thirdPartyDataProvider], hands it on through
 * [thirdPartyDataSubject] and tracks the data that came fresh from the API with
 * [thirdPartyDataTracker]. The steps are the lambdas of app/thirdparty (ThirdPartyDataFunction).
 */
class ThirdPartyDataProcessorImpl(
    val configProvider: ConfigProvider,
    val thirdPartyDataProvider: ThirdPartyDataProvider,
    val thirdPartyDataTracker: ThirdPartyDataTracker,
    val aliasDao: AliasDao,
) {
    /**
     * Maps each provider to its segments; starts empty and replays only the latest map to each new
     * subscriber.
     */
    val thirdPartyDataSubject: BehaviorSubject<Map<String, List<String>>> = BehaviorSubject.create()
}
