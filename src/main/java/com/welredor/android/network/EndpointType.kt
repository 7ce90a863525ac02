/*
 * Lists the kinds of endpoint as sets of four flags that callers read.
 */
package com.welredor.android.network

/**
 * The kinds of endpoint: the API, the API with cached answers, and the CDN.
 */
enum class EndpointType(
    val useCache: Boolean,
    val overrideCache: Boolean,
    val isApi: Boolean,
    val trackMetrics: Boolean,
) {
    API(useCache = false, overrideCache = false, isApi = true, trackMetrics = true),
    CACHED_API(useCache = true, overrideCache = true, isApi = true, trackMetrics = true),
    /**
     * The only kind that is not an API and tracks no metrics.
     */
    CDN(useCache = true, overrideCache = false, isApi = false, trackMetrics = false),
}
