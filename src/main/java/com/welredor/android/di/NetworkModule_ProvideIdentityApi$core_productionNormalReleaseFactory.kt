/*
 * Supplies the IdentifyApi client by resolving a Retrofit through its provider and having it
 * create an IdentifyApi implementation.
 */
package com.welredor.android.di

import com.welredor.android.identify.api.IdentifyApi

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
public class `NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory` : Factory<IdentifyApi> {
  @JvmField public val module: NetworkModule

  @JvmField public val retrofitProvider: Provider<Retrofit>

  public constructor(module: NetworkModule, retrofitProvider: Provider<Retrofit>) {
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  /**
   * create is repeated on every get(), yielding a new proxy per call. checkNotNullFromProvides
   * throws NullPointerException instead of returning null.
   */
  public override fun `get`(): IdentifyApi =
      Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(IdentifyApi::class.java))
}
