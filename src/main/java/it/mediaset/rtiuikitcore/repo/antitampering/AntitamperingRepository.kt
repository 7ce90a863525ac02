/*
 * Obtains an anti-tampering token from a remote service and keeps it both persisted and in an
 * in-memory copy for non-suspending reads. At construction, a background coroutine loads the
 * persisted token into that copy. updateAppAntitamperingToken compares the stored version with the
 * configured one. Only when they differ does it ask the engine for a token bundle, POST it as JSON
 * through OkHttp and save the returned token with the new version. Error codes starting with 900
 * or 901 retry with a fresh bundle, and HTTP 500 retries the same bundle after a delay. Every
 * outcome is also written as a test label to persistence.
 */
package it.mediaset.rtiuikitcore.repo.antitampering

import com.google.gson.Gson
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.sec
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * maxRetries caps the combined count of 900/901 and 500 retries, and retryDelay is waited only
 * after a 500. internalScope is used only to launch the initial token load.
 */
class AntitamperingRepository(
    private val antitamperingEngine: IAntitamperingEngine,
    private val configProvider: IAntitamperingConfigProvider,
    private val persistenceProvider: IAntitamperingPersistenceProvider,
    private val okHttpClient: OkHttpClient,
    private val gson: Gson = Gson(),
    private val maxRetries: Int = 3,
    private val retryDelay: Long = 3.sec,
    internalScope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())
) {
    /**
     * errorMessage is logged for unexpected failures in the retry loop, errorDetails when an error
     * body cannot be parsed, and ioErrorMessage for network failures.
     */
    companion object {
        /**
         * Log text of a failed token request.
         */
        @JvmStatic
        fun errorMessage(e: Exception): String = "AntitamperingRepository error: ${e.message}"

        /**
         * Log text of a failed token refresh.
         */
        @JvmStatic
        fun errorDetails(e: Exception): String = "AntitamperingRepository error: ${e.message}"

        /**
         * Log text of a network failure.
         */
        @JvmStatic
        fun ioErrorMessage(e: IOException): String = "AntitamperingRepository NetworkError: ${e.message}"
    }

    /**
     * Written by the init coroutine and by a successful update, with no synchronisation between
     * the two.
     */
    private var antitamperingTokenSyncReference: String? = null

    init {
        // The load runs asynchronously, so a synchronous read made right after construction can
        // still see null.
        internalScope.launch {
            antitamperingTokenSyncReference = getAppAntitamperingToken()
        }
    }

    /**
     * Returns the cached copy without suspending; it is null until the initial load finishes or
     * when nothing is stored.
     */
    fun getAppAntitamperingTokenSync(): String? = antitamperingTokenSyncReference

    /**
     * Reads persistence directly on each call, bypassing the cached copy.
     */
    suspend fun getAppAntitamperingToken(): String? {
        return persistenceProvider.getToken()
    }

    suspend fun updateAppAntitamperingToken() {
        val actualVersion = persistenceProvider.getVersion()
        val updatedVersion = configProvider.getConfig()?.currentVersion
        // Equal versions skip the network entirely; for example, stored "2" and configured "2"
        // return here, while a missing config yields null and proceeds whenever the stored version
        // is non-null.
        if (actualVersion == updatedVersion) {
            return
        }
        val result = retrieveAppAntitamperingToken()
        (result as? AtsResult.Success<ATSResponse>)?.data?.att?.let { attToken ->
            antitamperingTokenSyncReference = attToken
            // A null config version is persisted as an empty string.
            persistenceProvider.saveData(attToken, updatedVersion.orEmpty())
        } ?: filteredLog { "Antitampering not updated: failure or data misses" }
    }

    private suspend fun retrieveAppAntitamperingToken(): AtsResult<ATSResponse> {
        // One counter is shared by both retry kinds, and the bundle is reused across 500 retries
        // but cleared after 900/901.
        var retries = 0
        var tokenBundle: IAntitamperingEngine.AntitamperingTokenBundle? = null
        return try {
            while (retries < maxRetries) {
                // The label is set before the null check, so it is recorded even when the engine
                // returns no bundle; that null then throws and ends as Error(-1) through the
                // generic catch.
                tokenBundle = tokenBundle ?: (antitamperingEngine.getAntitamperingTokenBundle()
                    .also { persistenceProvider.setAntitamperingTestLabel("Antitampering Token bundle returned") }
                    ?: throw RuntimeException("AntitamperingManager token was null!"))

                val atsRequest = ATSRequest(
                    tokenBundle.token,
                    antitamperingEngine.engine,
                    configProvider.getMdsPublisherId() ?: "",
                    configProvider.appId,
                    configProvider.appVersion,
                    tokenBundle.nonce
                )

                // Throws when no URL is configured or on network failure; both are turned into
                // results by the outer catches.
                val response = executeRequest(atsRequest)

                when {
                    response.isSuccessful -> {
                        val responseBody = response.body?.string()
                        val finalResponse = try {
                            // The label only reports whether att is non-blank, and the result is
                            // Success either way.
                            gson.fromJson(responseBody, ATSResponse::class.java).let {
                                val hasToken = it?.att.isNullOrBlank().not()
                                val label = when {
                                    hasToken -> "Antitampering FINAL Token returned OK"
                                    else -> "Antitampering FINAL Token returned NULL"
                                }
                                persistenceProvider.setAntitamperingTestLabel(label)
                                it
                            }
                        } catch (e: Exception) {
                            persistenceProvider.setAntitamperingTestLabel("Failed to parse response: ${e.message}")
                            return AtsResult.Error(-1, "Failed to parse response: ${e.message}")
                        }
                        return AtsResult.Success(finalResponse)
                    }

                    // 900/901 errors: retry with a new token bundle
                    isErrorRetry(response) -> {
                        // Example with maxRetries 3: three consecutive 900 replies send three
                        // requests, each with a new bundle, and then the loop ends with the
                        // retry-exceeded error.
                        retries++
                        tokenBundle = null
                        response.close()
                    }

                    response.code == 500 -> {
                        response.close()
                        // The delay comes before the increment, so with defaults three 500 replies
                        // cost three waits before giving up.
                        delay(retryDelay)
                        retries++
                    }

                    else -> {
                        // Uses errorCode from the JSON body when it parses, otherwise the HTTP
                        // status; for example, a 403 with an empty body reports 403.
                        val errorCode = parseErrorResponse(response)?.errorCode ?: response.code
                        persistenceProvider.setAntitamperingTestLabel("Failure ErrorCode: $errorCode")
                        return AtsResult.Error(errorCode, "Failure ErrorCode: $errorCode")
                    }
                }
            }

            AtsResult.Error(-1, "Maximum retry attempts exceeded")
        } catch (e: IOException) {
            filteredLog { ioErrorMessage(e) }
            persistenceProvider.setAntitamperingTestLabel("Network Failure: ${e.message}")
            AtsResult.NetworkError
        } catch (e: Exception) {
            filteredLog { errorMessage(e) }
            persistenceProvider.setAntitamperingTestLabel("Generic Failure: ${e.message}")
            AtsResult.Error(-1, "Unexpected error: ${e.message}")
        }
    }


    private suspend fun executeRequest(atsRequest: ATSRequest): Response {
        val url = configProvider.getConfig()?.attUrl
            ?: throw RuntimeException(
                "Antitampering can't be executed: No url provided by " +
                        "configWrapper.antitamperingConfig.attUrl"
            )
        val json = gson.toJson(atsRequest)
        val requestBody = json.toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        // Bridges OkHttp's asynchronous callback into a suspend call that resumes with the
        // Response or throws its IOException.
        return suspendCancellableCoroutine { continuation ->
            val call = okHttpClient.newCall(request)
            // The cancellation hook is registered before enqueueing, so cancelling the coroutine
            // at any point cancels the HTTP call.
            continuation.invokeOnCancellation(CallCancellation(call))
            call.enqueue(ResponseCallback(continuation))
        }
    }

    private fun isErrorRetry(response: Response): Boolean {
        // Parses a peeked copy of the body so the original stays readable for the later branches.
        // The regex is anchored only at the start, so 900, 901 and 9005 match but 1900 does not.
        return parseErrorResponse(response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build())?.let {
            "^(900|901)".toRegex().containsMatchIn(it.errorCode.toString())
        } ?: false
    }

    /**
     * Returns null for a missing or empty body or unparsable JSON. This consumes the body of the
     * response passed in.
     */
    private fun parseErrorResponse(response: Response): ATSError? {
        return try {
            response.body?.string()?.let {
                if (it.isNotEmpty()) {
                    gson.fromJson(it, ATSError::class.java)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            filteredLog { errorDetails(e) }
            null
        }
    }

    /**
     * Any exception thrown by cancel is swallowed so the cancellation handler never throws.
     */
    private class CallCancellation(private val call: Call) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            try {
                call.cancel()
            } catch (ignored: Throwable) {
            }
        }
    }

    private class ResponseCallback(private val continuation: CancellableContinuation<Response>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Skips resuming once the continuation has completed, for example after cancellation,
            // so a late callback cannot resume it a second time.
            if (continuation.isCompleted) {
                return
            }
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            if (continuation.isCompleted) {
                return
            }
            continuation.resume(response)
        }
    }
}
