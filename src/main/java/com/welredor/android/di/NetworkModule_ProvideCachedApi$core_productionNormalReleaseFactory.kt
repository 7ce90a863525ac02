/*
 * Dagger factory for the Retrofit used for cached API calls. It follows the same steps as the API
 * factory: it resolves every dependency, runs NetworkModule.retrofitBuilder, adds a Moshi
 * converter and builds. The only difference is that it passes EndpointType.CACHED_API, so that
 * type's useCache, overrideCache, isApi and trackMetrics flags decide which OkHttp features and
 * which base URL apply.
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
internal class `NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory`(
    private val module: NetworkModule,
    private val moshiProvider: Provider<Moshi>,
    private val cacheProvider: Provider<Cache>,
    private val metricTrackerProvider: Provider<MetricTracker>,
    private val baseUrlProvider: Provider<String>,
    private val cdnBaseUrlProvider: Provider<String>,
    private val delayRequestInterceptorFactory: DelayRequestInterceptor_Factory,
    private val headersInterceptorFactory: `NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory`
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val moshi = moshiProvider.get()
        val cache = cacheProvider.get()
        val metricTracker = metricTrackerProvider.get()
        val baseUrl = baseUrlProvider.get()
        val cdnBaseUrl = cdnBaseUrlProvider.get()
        val delayRequestInterceptor = delayRequestInterceptorFactory.get()
        val headersInterceptor = headersInterceptorFactory.get()
        // Cache, tracker and both URLs are always passed; retrofitBuilder ignores the cache unless
        // useCache is set and ignores one of the two URLs depending on isApi.
        val retrofit = NetworkModule.retrofitBuilder(
            EndpointType.CACHED_API,
            cache,
            metricTracker,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        // Throws NullPointerException rather than handing out a null Retrofit.
        return Preconditions.checkNotNullFromProvides(retrofit)
    }
}
