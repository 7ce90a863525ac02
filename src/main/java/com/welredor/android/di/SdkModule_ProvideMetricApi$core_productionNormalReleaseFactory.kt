/*
 * Provides the MetricApi implementation that Retrofit builds from the interface, using the
 * Retrofit instance from the provider.
 */
package com.welredor.android.di

import com.welredor.android.metrics.api.MetricApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory`(
  private val module: SdkModule,
  private val retrofitProvider: Provider<Retrofit>
) : Factory<MetricApi> {
  override fun `get`(): MetricApi {
    val retrofit = retrofitProvider.get()
    // Retrofit returns a proxy whose methods turn into HTTP calls as the interface's annotations
    // declare.
    val api = retrofit.create(MetricApi::class.java)
    return Preconditions.checkNotNullFromProvides(api)
  }
}
