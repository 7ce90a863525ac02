package com.welredor.android.thirdparty

import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.api.ThirdPartyDataApi
import com.welredor.android.thirdparty.db.ThirdPartyDataDao

/**
 * Reports the recorded third-party data usages through [thirdPartyDataApi] while the network is
 * up, and deletes each one once it is reported. The steps are the lambdas of app/thirdparty
 * (UsagePublishFunction).
 */
class ThirdPartyDataUsagePublisher(
    val thirdPartyDataApi: ThirdPartyDataApi,
    val thirdPartyDataDao: ThirdPartyDataDao,
    val networkConnectivityProvider: NetworkConnectivityProvider,
    val networkErrorHandler: NetworkErrorHandler,
    val logger: Logger,
)
