/*
 * Supplies ScriptApi, within this module only, by resolving a Retrofit from a
 * dagger.internal.Provider and letting it implement ScriptApi.
 */
package com.welredor.android.di

import com.welredor.android.engine.api.ScriptApi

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
internal class `NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory` : Factory<ScriptApi> {
  @JvmField public val module: NetworkModule

  @JvmField public val retrofitProvider: Provider<Retrofit>

  public constructor(module: NetworkModule, retrofitProvider: Provider<Retrofit>) {
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  /**
   * Every call repeats the Retrofit lookup and create, returning a new proxy. A null result raises
   * NullPointerException through checkNotNullFromProvides.
   */
  public override fun `get`(): ScriptApi =
      Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(ScriptApi::class.java))
}
