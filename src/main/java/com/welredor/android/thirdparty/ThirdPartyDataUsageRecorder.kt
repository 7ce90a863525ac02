package com.welredor.android.thirdparty

import com.welredor.android.config.ConfigProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.android.thirdparty.db.ThirdPartyDataDao
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

/**
 * Records each use of third-party data in [tpdDao], stamped with [currentDate], so that
 * ThirdPartyDataUsagePublisher can report it. The steps are the lambdas of app/thirdparty
 * (UsageRecordFunction) and the analytics kit's TrackingCallable.
 */
class ThirdPartyDataUsageRecorder(
    val queryStatesSubject: BehaviorSubject<Pair<String, QueryStates>>,
    val configProvider: ConfigProvider,
    val errorReporter: ErrorReporter,
    val tpdDao: ThirdPartyDataDao,
    val logger: Logger,
    val currentDate: () -> Date,
)

/**
 * A usage too large to be recorded.
 */
class UsageTooLargeThrowable(message: String) : Throwable(message)
