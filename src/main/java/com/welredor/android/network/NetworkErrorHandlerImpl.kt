/*
 * Wraps coroutine, Flow and RxJava requests with retries on IOException and a single shared
 * failure path. The coroutine and Flow paths wait 1, 2, then 4 seconds between tries. The Rx paths
 * wait until the connectivity provider reports a connection, up to three times. Whatever still
 * fails goes to handleError.
 */
package com.welredor.android.network

import com.squareup.moshi.JsonAdapter
import com.welredor.android.common.model.RequestError
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.SingleTransformer
import java.io.IOException
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import retrofit2.HttpException

@Singleton
internal class NetworkErrorHandlerImpl(
    private val connectivityProvider: NetworkConnectivityProvider,
    private val errorAdapter: JsonAdapter<RequestError>,
    private val logger: Logger,
    private val errorReporter: ErrorReporter,
) : NetworkErrorHandler {

    override suspend fun <T> retryWithBackoff(block: suspend () -> T?): T? {
        var delayMillis = INITIAL_DELAY_MILLIS
        // Up to MAX_RETRIES tries happen in the loop, and each IOException doubles the wait: 1000,
        // then 2000, then 4000 ms.
        repeat(MAX_RETRIES) {
            try {
                return block()
            } catch (e: IOException) {
                logger.d(e) { "Network error, retrying in $delayMillis ms" }
                delay(delayMillis)
                delayMillis *= 2
            } catch (e: Exception) {
                // Any other exception ends at once, with the default message and no retry.
                handleError(e) { null }
                return null
            }
        }
        // A fourth and last try comes after 7000 ms of waiting in all; a failure of any kind there
        // is handled and gives null.
        return try {
            block()
        } catch (e: Exception) {
            handleError(e) { "Request failed after $MAX_RETRIES retries" }
            null
        }
    }

    override fun <R> singleErrorHandler(errorMessageFunc: () -> String?): SingleTransformer<R, R> =
        SingleTransformer { upstream -> upstream.doOnError { handleError(it, errorMessageFunc) } }

    /**
     * A single instance is shared, but retryWhen builds a new errors stream, and so a new count,
     * for each subscription.
     */
    override val singleRetry: SingleTransformer<Any, Any> =
        SingleTransformer { upstream -> upstream.retryWhen { errors -> whenConnected(errors) } }

    override val Flow<Any>.flowErrorHandler: Flow<Any>
        get() = catch { handleError(it) { null } }

    /**
     * attempt starts at 0, so the waits are 1000 shl 0, 1 and 2, which is 1000, 2000 and 4000 ms.
     * A fourth IOException, a non-IO error or retry set to false goes to catch, which handles it
     * and completes the flow.
     */
    override fun <T> Flow<T>.flowErrorHandlerWithRetry(retry: Boolean, errorMessageFunc: () -> String?): Flow<T> =
        retryWhen { cause, attempt ->
            (retry && cause is IOException && attempt < MAX_RETRIES).also { retrying ->
                if (retrying) delay(INITIAL_DELAY_MILLIS shl attempt.toInt())
            }
        }.catch { handleError(it, errorMessageFunc) }

    /**
     * The final error is handled and then turned into completion, so downstream never sees an
     * error from this transformer.
     */
    override fun completableErrorHandler(errorMessageFunc: () -> String?, retry: Boolean): CompletableTransformer =
        CompletableTransformer { upstream ->
            (if (retry) upstream.retryWhen { errors -> whenConnected(errors) } else upstream)
                .doOnError { handleError(it, errorMessageFunc) }
                .onErrorComplete()
        }

    /**
     * Retries a network error once the device is connected again; other errors pass on.
     */
    private fun whenConnected(errors: Flowable<Throwable>): Flowable<NetworkStatus> {
        // Only IOExceptions are counted. Checks at 0, 1 and 2 retry; the fourth IOException ends
        // the stream with that error.
        var retries = 0
        return errors.switchMap { error ->
            if (error is IOException && retries++ < MAX_RETRIES) {
                // The provider replays its latest status, so a device that is already connected
                // retries at once.
                connectivityProvider.networkStatus()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .filter { it.isConnected }
                    .take(1)
            } else {
                Flowable.error(error)
            }
        }
    }

    private fun handleError(error: Throwable, errorMessageFunc: () -> String?) {
        val message = errorMessageFunc() ?: "Network request failed"
        when (error) {
            is IOException -> logger.d(error) { message }
            is HttpException -> {
                // The error body is read once and parsed as RequestError; an unreadable or
                // non-JSON body gives null instead of a second failure.
                val body = try {
                    error.response()?.errorBody()?.string()?.let { errorAdapter.fromJson(it) }
                } catch (e: Exception) {
                    null
                }
                // Without a parsed body, the line ends after the code, for example "Network
                // request failed: 500 ".
                logger.e(error) { "$message: ${error.code()} ${body?.message.orEmpty()}" }
            }
            else -> errorReporter.report(message, error)
        }
    }

    private companion object {
        const val MAX_RETRIES = 3
        const val INITIAL_DELAY_MILLIS = 1000L
    }
}
