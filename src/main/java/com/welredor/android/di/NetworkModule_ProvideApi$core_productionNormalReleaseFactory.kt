/*
 * Dagger factory for the Retrofit used for API calls. On each get it resolves Moshi, cache, metric
 * tracker, both URLs and both interceptors from their providers, runs
 * NetworkModule.retrofitBuilder with EndpointType.API, adds a Moshi JSON converter and builds. The
 * module field is kept but not read in get.
 */
package com.welredor.android.di

import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.DelayRequestInterceptor_Factory
import com.welredor.android.network.EndpointType
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import okhttp3.Cache
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `NetworkModule_ProvideApi$core_productionNormalReleaseFactory`(
    private val module: NetworkModule,
    private val moshiProvider: Provider<Moshi>,
    private val cacheProvider: Provider<Cache>,
    private val metricTrackerProvider: Provider<MetricTracker>,
    private val baseUrlProvider: Provider<String>,
    private val cdnBaseUrlProvider: dagger.internal.Provider<String>,
    private val delayRequestInterceptorFactory: DelayRequestInterceptor_Factory,
    private val headersInterceptorFactory: `NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory`
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val moshi = moshiProvider.get()
        val cache = cacheProvider.get()
        val metricTracker = metricTrackerProvider.get()
        val baseUrl = baseUrlProvider.get()
        val cdnBaseUrl = cdnBaseUrlProvider.get()
        // retrofitBuilder takes both interceptors as non-null arguments, so both are obtained even
        // when the endpoint type's flags skip the delay one.
        val delayRequestInterceptor = delayRequestInterceptorFactory.get()
        val headersInterceptor = headersInterceptorFactory.get()
        // The flags of EndpointType.API decide whether the cache and the override, delay and
        // metric interceptors are attached, and whether baseUrl or cdnBaseUrl is used.
        val retrofit = NetworkModule.retrofitBuilder(
            EndpointType.API,
            cache,
            metricTracker,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        // Throws NullPointerException if the built Retrofit is null, so injection sites never
        // receive null.
        return Preconditions.checkNotNullFromProvides(retrofit)
    }
}
