package it.mediaset.rtiuikitcore.interceptor

import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.LogLevel

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that logs each request for debugging.
 * @property block a callback to be executed when a request has been triggered
 */
class DebugCallInterceptor : Interceptor {

    companion object {
        /**
         * Log text of an intercepted call: its number, operation name and variables.
         */
        @JvmStatic
        fun describeIntercept(interceptor: DebugCallInterceptor, operationName: String?, variables: String): String =
            "${interceptor.COUNTER} intercept: $operationName variables -> $variables"
    }

    /**
     * Not synchronized; concurrent calls may give duplicate or skipped counts in the log.
     */
    private var COUNTER = 0
    private val TAG = "CustomCallsInterceptor"
    /**
     * Receives operation name (empty if absent), variables ("empty" if absent) and the full header
     * dump of each request.
     */
    var block: ((String, String, String) -> Unit)? = null

    private fun extractOperationName(request: Request): String? {

        // apollo query extraction
        return request.url.queryParameter("operationName")
        // apollo mutation or uiKit
            ?: request.header("X-APOLLO-OPERATION-NAME")
    }

    private fun extractVariables(request: Request): String {

        // apollo query extraction
        return request.url.queryParameter("variables") ?: "empty"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        COUNTER++
        val operationName = extractOperationName(chain.request())
        val variables = extractVariables(chain.request())
        val headers = chain.request().headers.toString()

        filteredLog(TAG, LogLevel.I) { describeIntercept(this, operationName, variables) }

        if (block != null) {
            // Runs on the calling network thread before the request proceeds, so a slow callback
            // delays every call.
            block?.invoke(operationName ?: "", variables, headers)
        }

        return chain.proceed(chain.request())
    }


}
