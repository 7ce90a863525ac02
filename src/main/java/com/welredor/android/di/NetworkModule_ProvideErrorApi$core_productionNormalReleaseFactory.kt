/*
 * Supplies the ErrorsApi client by asking its provider for a Retrofit and having that Retrofit
 * create an implementation of the ErrorsApi interface.
 */
package com.welredor.android.di

import com.welredor.android.internal.errorreporting.api.ErrorsApi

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
public class `NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory` : Factory<ErrorsApi> {
  @JvmField public val module: NetworkModule

  @JvmField public val retrofitProvider: Provider<Retrofit>

  public constructor(module: NetworkModule, retrofitProvider: Provider<Retrofit>) {
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  /**
   * Each call invokes create again and produces a new proxy object. A null result raises
   * NullPointerException through checkNotNullFromProvides.
   */
  public override fun `get`(): ErrorsApi =
      Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(ErrorsApi::class.java))
}
