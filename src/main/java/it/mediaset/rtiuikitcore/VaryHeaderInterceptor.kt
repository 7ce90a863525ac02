/*
 * Rewrites each response so its Vary header also names x-m-user-context, which HTTP caches then
 * use as part of the response's cache key.
 */
package it.mediaset.rtiuikitcore

import okhttp3.Interceptor
import okhttp3.Response

class VaryHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        originalResponse.cacheControl
        val headers = originalResponse.headers.newBuilder()

        val varyHeaderName = "Vary"
        val varyValue = originalResponse.header(varyHeaderName).orEmpty()
        val sb = StringBuilder(varyValue)
        // Example: "Accept-Encoding" becomes "Accept-Encoding, x-m-user-context"; a missing Vary
        // becomes just "x-m-user-context".
        if (!sb.isNullOrEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
        }

        sb.append("x-m-user-context")

        headers.set(varyHeaderName, sb.toString())

        return originalResponse
            .newBuilder()
            .headers(headers.build())
            .build()
    }
}
