/*
 * Supplies EventApi by resolving a Retrofit from its provider and letting Retrofit implement the
 * EventApi interface at runtime.
 */
package com.welredor.android.di

import com.welredor.android.event.api.EventApi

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
public class `NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory` : Factory<EventApi> {
  @JvmField public val module: NetworkModule

  @JvmField public val retrofitProvider: Provider<Retrofit>

  public constructor(module: NetworkModule, retrofitProvider: Provider<Retrofit>) {
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  /**
   * The Retrofit is fetched and create runs anew on every call, so callers get a fresh proxy each
   * time. A null proxy is rejected with NullPointerException.
   */
  public override fun `get`(): EventApi =
      Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(EventApi::class.java))
}
