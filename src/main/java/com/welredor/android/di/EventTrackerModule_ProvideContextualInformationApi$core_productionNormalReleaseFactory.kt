/*
 * Dagger factory that turns the injected Retrofit into a ContextualInformationApi implementation.
 * Each get asks the provider for Retrofit, lets Retrofit generate a proxy for the interface and
 * rejects a null result.
 */
package com.welredor.android.di

import com.welredor.android.event.api.ContextualInformationApi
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
internal class `EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory`(
    private val provider: Provider<Retrofit>
) : Factory<ContextualInformationApi> {

    override fun get(): ContextualInformationApi {
        val api = provider.get().create(ContextualInformationApi::class.java)
        // checkNotNullFromProvides throws NullPointerException if create returned null, so
        // injection sites never receive a null API.
        return Preconditions.checkNotNullFromProvides(api)
    }
}
