/*
 * Dagger factory for the Retrofit used to reach the CDN. It resolves Moshi, cache, both URLs and
 * both interceptors, runs NetworkModule.retrofitBuilder with EndpointType.CDN, adds a Moshi
 * converter and builds. It takes no metric tracker provider at all.
 */
package com.welredor.android.di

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
internal class `NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory`(
    private val module: NetworkModule,
    private val moshiProvider: Provider<Moshi>,
    private val cacheProvider: Provider<Cache>,
    private val baseUrlProvider: Provider<String>,
    private val cdnBaseUrlProvider: Provider<String>,
    private val delayRequestInterceptorFactory: DelayRequestInterceptor_Factory,
    private val headersInterceptorFactory: `NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory`
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val moshi = moshiProvider.get()
        val cache = cacheProvider.get()
        // baseUrl is still resolved because retrofitBuilder requires it, though it is only used
        // when the endpoint type reports isApi.
        val baseUrl = baseUrlProvider.get()
        val cdnBaseUrl = cdnBaseUrlProvider.get()
        val delayRequestInterceptor = delayRequestInterceptorFactory.get()
        val headersInterceptor = headersInterceptorFactory.get()
        // The CDN client runs without a metric tracker
        val retrofit = NetworkModule.retrofitBuilder(
            EndpointType.CDN,
            cache,
            null,
            baseUrl,
            cdnBaseUrl,
            delayRequestInterceptor,
            headersInterceptor
        )
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        // Throws NullPointerException if the built Retrofit is null.
        return Preconditions.checkNotNullFromProvides(retrofit)
    }
}
