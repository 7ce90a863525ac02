/*
 * Supplies QueryStateApi by resolving a Retrofit from its provider and asking it to create an
 * implementation of the QueryStateApi interface.
 */
package com.welredor.android.di

import com.welredor.android.state.api.QueryStateApi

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
public class `NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory` : Factory<QueryStateApi> {
  @JvmField public val module: NetworkModule

  @JvmField public val retrofitProvider: Provider<Retrofit>

  public constructor(module: NetworkModule, retrofitProvider: Provider<Retrofit>) {
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  /**
   * The Retrofit lookup and create both run on each get(), giving a new proxy per call. A null
   * proxy fails with NullPointerException.
   */
  public override fun `get`(): QueryStateApi =
      Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(QueryStateApi::class.java))
}
