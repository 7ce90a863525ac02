/*
 * OkHttp interceptor that puts auth headers from an IAuthHeaderProvider on each request and
 * retries once on a 401. It reads the operation name, asks the provider for PRE_REQUEST headers,
 * applies them and proceeds. On a 401 it asks again with UNAUTHORIZED. If it gets headers, it
 * closes the first response and resends the request with them; otherwise it returns the 401
 * response. The provider is a suspend function called inside runBlocking, so the OkHttp thread
 * waits until it finishes.
 */
package it.mediaset.rtiuikitcore.interceptor

import it.mediaset.rtiuikitcore.interceptor.IAuthHeaderProvider.Cause
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.LogLevel

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthInterceptor(
    private val authHeaderProvider: IAuthHeaderProvider
) : Interceptor {

    companion object {
        private const val TAG = "TokenInterceptor"

        @JvmStatic
        fun logInterceptStart(): String = "intercept: $TAG"

        @JvmStatic
        fun logUnauthorized(): String = "intercept: $TAG 401 Unauthorized"

        @JvmStatic
        fun logNewRequest(): String = "intercept: $TAG NEW REQUEST"

        @JvmStatic
        fun logNullToken(): String = "intercept: $TAG null token"

        @JvmStatic
        fun logInterceptBegin(): String = "intercept: $TAG"

        @JvmStatic
        fun logSuccessResponse(): String = "intercept: $TAG 200 REQUEST RESPONSE"
    }

    private fun extractOperationName(request: Request): String? {
        // The query parameter is tried first and the header second; if both are absent the result
        // is null, and that null is passed to the provider as the operation.
        return request.url.queryParameter("operationName") ?: request.header("X-APOLLO-OPERATION-NAME")
    }

    /**
     * runBlocking lets the suspend provider be called from the synchronous intercept, blocking the
     * calling thread until it returns.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking(EmptyCoroutineContext) {

        filteredLog(TAG, LogLevel.I) { logInterceptStart() }

        val operationName = extractOperationName(chain.request())
        val preRequestAuthHeader = authHeaderProvider.provideAuthHeader(Cause.PRE_REQUEST, operationName)

        val response = if (preRequestAuthHeader != null) {
            val builder = chain.request().newBuilder()
            // Removing each key before adding it replaces any existing value instead of adding a
            // second one; a null value is sent as an empty string.
            preRequestAuthHeader.forEach { (key, value) ->
                builder.removeHeader(key)
                builder.addHeader(key, value ?: "")
            }
            chain.proceed(builder.build())
        } else {
            chain.proceed(chain.request())
        }

        if (response.code == 401) {

            filteredLog(TAG, LogLevel.I) { logUnauthorized() }

            try {
                // Provider failures on the 401 path are logged and swallowed, and the original
                // 401 response is returned unread.
                val unauthorizedAuthHeader = authHeaderProvider.provideAuthHeader(Cause.UNAUTHORIZED, operationName)
                if (unauthorizedAuthHeader != null) {
                    // The builder starts again from the original request, so the pre-request
                    // headers are absent unless the UNAUTHORIZED map sets the same keys.
                    val builder = chain.request().newBuilder()
                    unauthorizedAuthHeader.forEach { (key, value) ->
                        builder.removeHeader(key)
                        builder.addHeader(key, value ?: "")
                    }
                    filteredLog(TAG, LogLevel.I) { logNewRequest() }
                    response.close()
                    // The retry's response is returned whatever its code, so a second 401 is not
                    // retried.
                    return@runBlocking chain.proceed(builder.build())
                } else {
                    filteredLog(TAG, LogLevel.I) { logNullToken() }
                }
            } catch (ex: Exception) {
                filteredLog(TAG, ex) { logInterceptBegin() }
            }

        } else {
            filteredLog(TAG, LogLevel.I) { logSuccessResponse() }
        }

        return@runBlocking response
    }
}
