/*
 * Rewrites the caching headers of each response so the HTTP cache may store it for an hour.
 */
package com.welredor.android.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the HTTP cache keep answers whose server asks for no caching, for an hour.
 */
object OverrideCacheInterceptor : Interceptor {
    /**
     * 60 * 60 gives 3600 seconds, the max-age written below.
     */
    private const val MAX_AGE_SECONDS = 60 * 60

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request())
            .newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()
}
