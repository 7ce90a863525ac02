package com.welredor.android.identify

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.identify.api.IdentifyApi
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the user's stored aliases ([aliasDao]) through [api]. Only DaggerSdkComponent
 * (AliasPublisher_Factory) builds it; the publishing steps are not in this tree.
 */
class AliasPublisher(
    val api: IdentifyApi,
    val aliasDao: AliasDao,
    val userIdStorage: UserIdStorage,
    val networkErrorHandler: NetworkErrorHandler,
    val logger: Logger,
    val debugActionRecorder: DebugActionRecorder,
    val mainCoroutineScope: CoroutineScope,
)
