/*
 * Creates the ThirdPartyDataApi client from the injected Retrofit. Each get() resolves Retrofit,
 * creates the interface implementation and checks that it is not null before returning it.
 */
package com.welredor.android.di

import com.welredor.android.thirdparty.api.ThirdPartyDataApi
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
class `ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory`(
  val retrofit: Provider<Retrofit>
) : Factory<ThirdPartyDataApi> {
  override fun get(): ThirdPartyDataApi {
    val apiRetrofit = retrofit.get()
    // The client uses the injected Retrofit's configuration, such as its base URL and converters.
    val api = apiRetrofit.create(ThirdPartyDataApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
