/*
 * Stamps every outgoing request with the user agent, API key, platform name and package name
 * before passing it on.
 */
package com.welredor.android.network

import com.welredor.android.common.UserAgentProvider
import com.welredor.android.context.PlatformProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the SDK's headers to every request.
 */
class DefaultHeadersInterceptor(
    private val userAgentProvider: UserAgentProvider,
    private val platformProvider: PlatformProvider,
    private val apiKey: String,
    private val packageName: String,
) : Interceptor {
    /**
     * header() replaces any value already set under that name. The user agent and the platform are
     * read anew for each request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgentProvider.userAgent)
                .header("x-api-key", apiKey)
                .header("x-platform", platformProvider.platform.name)
                .header("x-package-name", packageName)
                .build()
        )
}
