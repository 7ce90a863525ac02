/*
 * Builds the Retrofit.Builder for CDN requests by passing the fixed EndpointType.CDN and seven
 * dependencies to NetworkModule.retrofitBuilder. The constructor stores one provider per
 * dependency, and get() resolves all of them only when a builder is requested, so nothing is
 * fetched at construction. A null builder from retrofitBuilder becomes an exception before any
 * caller sees it.
 */
package com.welredor.android.di

import com.welredor.android.metrics.MetricTracker
import com.welredor.android.network.DefaultHeadersInterceptor
import com.welredor.android.network.DelayRequestInterceptor
import com.welredor.android.network.DelayRequestInterceptor_Factory
import com.welredor.android.network.EndpointType

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

import okhttp3.Cache

import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class `NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory` : Factory<Retrofit.Builder> {
  @JvmField public val module: NetworkModule

  @JvmField public val cacheProvider: Provider<out Cache>

  @JvmField public val metricTrackerProvider: Provider<out MetricTracker>

  @JvmField public val baseUrlProvider: Provider<String>

  @JvmField public val cdnBaseUrlProvider: Provider<String>

  @JvmField public val delayRequestInterceptorFactory: Provider<DelayRequestInterceptor>

  @JvmField public val headersInterceptorFactory: Provider<DefaultHeadersInterceptor>

  /**
   * The two interceptor parameters are typed as their concrete factory classes but stored as plain
   * Providers, so callers can pass only those factories.
   */
  public constructor(
    module: NetworkModule,
    cacheProvider: Provider<out Cache>,
    metricTrackerProvider: Provider<out MetricTracker>,
    baseUrlProvider: Provider<String>,
    cdnBaseUrlProvider: Provider<String>,
    delayRequestInterceptorFactory: DelayRequestInterceptor_Factory,
    headersInterceptorFactory: `NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory`
  ) {
    this.module = module
    this.cacheProvider = cacheProvider
    this.metricTrackerProvider = metricTrackerProvider
    this.baseUrlProvider = baseUrlProvider
    this.cdnBaseUrlProvider = cdnBaseUrlProvider
    this.delayRequestInterceptorFactory = delayRequestInterceptorFactory
    this.headersInterceptorFactory = headersInterceptorFactory
  }

  /**
   * Both base URLs are resolved and passed alongside EndpointType.CDN on every call, with each
   * provider queried once in argument order. checkNotNullFromProvides throws NullPointerException
   * if the builder comes back null.
   */
  public override fun `get`(): Retrofit.Builder =
      Preconditions.checkNotNullFromProvides(NetworkModule.retrofitBuilder(EndpointType.CDN,
        cacheProvider.get(), metricTrackerProvider.get(), baseUrlProvider.get(),
      cdnBaseUrlProvider.get(), delayRequestInterceptorFactory.get(),
      headersInterceptorFactory.get()))
}
