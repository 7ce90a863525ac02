/*
 * Creates the AudienceMatchingApi client. Each get() resolves a Retrofit instance, asks it for an
 * implementation of the AudienceMatchingApi interface and throws if the result is null.
 */
package com.welredor.android.di

import com.welredor.android.thirdparty.api.AudienceMatchingApi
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
class `ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory`(
  val retrofit: Provider<Retrofit>
) : Factory<AudienceMatchingApi> {
  override fun get(): AudienceMatchingApi {
    val apiRetrofit = retrofit.get()
    // Retrofit builds a proxy from the interface's annotated methods, so the base URL and
    // converters come from the injected Retrofit.
    val api = apiRetrofit.create(AudienceMatchingApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
