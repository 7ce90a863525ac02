/*
 * Dagger factory that turns the provided Retrofit instance into a ConfigApi implementation.
 * Retrofit is fetched and create is called on every get, so each call yields a new proxy.
 */
package com.welredor.android.di

import com.welredor.android.config.api.ConfigApi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import retrofit2.Retrofit

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class `ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory`(
  private val cdnRetrofit: Provider<Retrofit>,
) : Factory<ConfigApi> {
  /**
   * checkNotNullFromProvides throws if create returns null, so callers never receive a null
   * ConfigApi.
   */
  public override fun `get`(): ConfigApi =
      Preconditions.checkNotNullFromProvides(cdnRetrofit.get().create(ConfigApi::class.java))
}
