/*
 * Declares how one error entity is stored: the result is Unit on success, or a failure that is
 * either the quota case or a wrapped Throwable.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity

internal interface ErrorRecorder {
    suspend fun recordError(error: ErrorEntity): Either<RecordErrorFailure, Unit>

    sealed class RecordErrorFailure {


        object ErrorQuotaReached : RecordErrorFailure()

        data class Other(val e: Throwable) : RecordErrorFailure()
    }

    companion object
}
