/*
 * Records an error entity. It reads the current configuration, works out a cutoff time from the
 * quota period, and asks the DAO to cull and store the error under the configured cap. Any
 * exception from the configuration or the DAO becomes RecordErrorFailure.Other. A null DAO result
 * becomes ErrorQuotaReached.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.ErrorRecorder.RecordErrorFailure
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.awaitFirstOrElse

internal class ErrorRecorderImpl(
    private val errorDao: ErrorDao,
    private val configProvider: ConfigProvider,
    private val currentTimeFunc: () -> Long
) : ErrorRecorder {

    override suspend fun recordError(error: ErrorEntity): Either<RecordErrorFailure, Unit> =
        Either.catch {
            // If the configuration stream completes without emitting, the thrown
            // NoSuchElementException is caught by Either.catch and surfaces as Other.
            val configuration = configProvider.configuration().awaitFirstOrElse { throw NoSuchElementException() }

            // Cutoff is now minus the quota period in milliseconds, e.g. now 10,000,000 ms with a
            // 3600 s period gives 6,400,000 ms.
            val minimumDateTime = Date(
                currentTimeFunc() - TimeUnit.MILLISECONDS.convert(configuration.errorQuotaPeriodInSeconds, TimeUnit.SECONDS)
            )

            errorDao.cullAndAttemptToReportError(
                errorEntity = error,
                minTime = minimumDateTime,
                capSize = configuration.errorQuotaLimit
            )
        }.mapLeft {
            RecordErrorFailure.Other(it)
        }.flatMap { recordOrNull ->
            // A null result means the error quota has been reached
            if (recordOrNull == null) RecordErrorFailure.ErrorQuotaReached.left() else Unit.right()
        }
}
