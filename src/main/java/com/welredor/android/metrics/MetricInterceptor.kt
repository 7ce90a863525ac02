/*
 * Times each call with the monotonic nanoTime clock and reports the duration in seconds as
 * sdk_http_request_duration_seconds.
 */
package com.welredor.android.metrics

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records the duration of each HTTP request, labelled with its path and answer code.
 */
class MetricInterceptor(private val metricTracker: MetricTracker) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // The span ends when proceed returns, before the body is read; 250,000,000 ns gives 0.25.
        // If proceed throws, nothing is recorded.
        val seconds = (System.nanoTime() - start) / 1_000_000_000.0
        metricTracker.trackMetric(
            Metric(
                name = "sdk_http_request_duration_seconds",
                value = seconds,
                labels = mapOf("path" to request.url.encodedPath, "code" to response.code.toString()),
            )
        )
        return response
    }
}
