/*
 * Turns the Retrofit.Builder from its provider into a Retrofit by adding a scalars converter and
 * calling build.
 */
package com.welredor.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class `NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory` : Factory<Retrofit> {
  @JvmField public val module: NetworkModule

  @JvmField public val retrofitBuilderProvider: Provider<Retrofit.Builder>

  public constructor(module: NetworkModule, retrofitBuilderProvider: Provider<Retrofit.Builder>) {
    this.module = module
    this.retrofitBuilderProvider = retrofitBuilderProvider
  }

  /**
   * Retrofit tries converter factories in the order they were added, so ScalarsConverterFactory is
   * consulted after any converters the builder already carries. build() throws if the builder has
   * no base URL.
   */
  public override fun `get`(): Retrofit =
      Preconditions.checkNotNullFromProvides(retrofitBuilderProvider.get()
          .addConverterFactory(ScalarsConverterFactory.create()).build())
}
