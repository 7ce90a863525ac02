/*
 * Sends stored error records to the reporting API. publish collects the DAO's error stream, skips
 * empty lists and passes each non-empty batch to sendErrors. sendErrors posts the whole batch as
 * one request through the network handler's retry wrapper. A successful response, or a rejection
 * whose status is not retryable, marks every id in the batch published; other outcomes leave the
 * rows stored. publish catches any exception that escapes the collection and logs it unless it is
 * a cancellation.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.isRetryableStatus
import com.welredor.android.common.withErrorLogging
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filter
import retrofit2.HttpException

@ExperimentalCoroutinesApi
@FlowPreview
internal class ErrorPublisher(
    private val dao: ErrorDao,
    private val api: ErrorsApi,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger
) {
    suspend fun publish() {
        try {
            dao.observeErrors()
                .filter { it.isNotEmpty() }
                .withErrorLogging(logger)
                .collect { errors -> sendErrors(errors) }
        } catch (ex: Exception) {
            if (ex !is CancellationException) {
                logger.e(ex) { "Error publishing errors" }
            }
        }
    }

    private suspend fun sendErrors(errors: List<ErrorEntity>) {
        try {
            // A null result from the retry wrapper returns at once and leaves the batch unmarked.
            val response = networkErrorHandler.retryWithBackoff {
                api.reportError(
                    errors.toReportBody()
                )
            } ?: return

            // Throwing here sends non-2xx responses into the catch block below, where the status
            // code decides whether the batch is marked.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }

            // Delete all errors sent regardless of which succeeded
            dao.markErrorsPublished(errors.map { it.id }.toLongArray())
        } catch (error: Throwable) {
            // Only an HTTP rejection with a status that is not worth retrying marks the batch
            // published; other failures leave the rows in place.
            if (error is HttpException && !error.code().isRetryableStatus()) {
                // Errors rejected with this status are not sent again
                dao.markErrorsPublished(errors.map { it.id }.toLongArray())
            }
        }
    }

    /**
     * Maps each entity to one report body field by field; a stack trace "a\nb" becomes ["a", "b"],
     * and a null stack trace stays null.
     */
    private fun List<ErrorEntity>.toReportBody() = map {
        ErrorReportBody(
            it.platform,
            it.sdkVersion,
            it.qlRuntimeVersion,
            it.welredorJavascriptVersion,
            it.timeStamp,
            it.userId,
            it.errorMessage,
            it.stackTrace?.split("\n"),
            it.additionDetails,
            it.hostApp,
            it.device
        )
    }
}
