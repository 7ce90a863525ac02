/*
 * Holds the endpoint settings passed in when the SDK is created, plus a shared helper that
 * assembles a Retrofit builder for one EndpointType. The helper layers OkHttp features in a fixed
 * order: optional cache, optional cache-override interceptor, a delay interceptor for API types,
 * the default headers interceptor for every type, then a metric interceptor when the type asks for
 * it and a tracker is given. The returned builder has no converter; the provider factories in this
 * package add Moshi and call build.
 */
package com.welredor.android.di

import com.welredor.android.metrics.MetricInterceptor
import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.DefaultHeadersInterceptor
import com.welredor.android.network.DelayRequestInterceptor
import com.welredor.android.network.EndpointType
import com.welredor.android.network.OverrideCacheInterceptor
import dagger.Module
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class NetworkModule(
    @JvmField val baseUrl: String,
    @JvmField val cdnBaseUrl: String,
    @JvmField val apiKey: String,
    @JvmField val workspaceId: String
) {

    @Module
    abstract class Bindings

    companion object {
        // Builds the HTTP client for the given endpoint type and points Retrofit at the matching base URL
        @JvmStatic
        fun retrofitBuilder(
            type: EndpointType,
            cache: Cache,
            metricTracker: MetricTracker?,
            baseUrl: String,
            cdnBaseUrl: String,
            delayRequestInterceptor: DelayRequestInterceptor,
            headersInterceptor: DefaultHeadersInterceptor
        ): Retrofit.Builder {
            // OkHttp calls application interceptors in the order they are added, so cache override
            // runs before delay, delay before headers, and headers before metrics.
            var builder = OkHttpClient.Builder()
            if (type.useCache) {
                builder = builder.cache(cache)
            }
            if (type.overrideCache) {
                // OverrideCacheInterceptor is a Kotlin object, so every client that sets
                // overrideCache shares that one instance.
                builder = builder.addInterceptor(OverrideCacheInterceptor)
            }
            val isApi = type.isApi
            if (isApi) {
                builder = builder.addInterceptor(delayRequestInterceptor)
            }
            // The headers interceptor is added for every endpoint type, whatever its flags.
            var withHeaders = builder.addInterceptor(headersInterceptor)
            val trackMetrics = type.trackMetrics
            // Applied only when trackMetrics is set. With a null tracker the builder is kept
            // unchanged.
            if (trackMetrics) {
                withHeaders = metricTracker?.let { withHeaders.addInterceptor(MetricInterceptor(it)) } ?: withHeaders
            }
            val client = withHeaders.build()
            // When type.isApi is true the client gets baseUrl and the delay interceptor; otherwise
            // it gets cdnBaseUrl and no delay interceptor.
            val url = if (!isApi) cdnBaseUrl else baseUrl
            // The RxJava2 call adapter lets service methods return RxJava 2 types.
            return Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
    }
}
