/*
 * Supplies LookalikeDataApi from a Retrofit obtained through a dagger.internal.Provider, unlike
 * the javax Provider used by most sibling API factories.
 */
package com.welredor.android.di

import com.welredor.android.lookalike.api.LookalikeDataApi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class `NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory` : Factory<LookalikeDataApi> {
  @JvmField public val module: NetworkModule

  @JvmField public val retrofitProvider: Provider<Retrofit>

  public constructor(module: NetworkModule, retrofitProvider: Provider<Retrofit>) {
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  /**
   * Each call fetches the Retrofit and calls create again, so the returned proxy is new each time.
   * A null result throws NullPointerException.
   */
  public override fun `get`(): LookalikeDataApi =
      Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(LookalikeDataApi::class.java))
}
