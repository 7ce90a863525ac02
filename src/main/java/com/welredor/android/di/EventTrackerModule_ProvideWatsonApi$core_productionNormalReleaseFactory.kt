/*
 * Dagger factory supplying a WatsonApi built by Retrofit from the injected instance, with the same
 * null rejection as the other API factories.
 */
package com.welredor.android.di

import com.welredor.android.event.api.WatsonApi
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
internal class `EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory`(
    private val provider: Provider<Retrofit>
) : Factory<WatsonApi> {

    override fun get(): WatsonApi {
        // Retrofit.create builds a proxy whose methods are routed through that Retrofit's client,
        // base URL and call adapters.
        val api = provider.get().create(WatsonApi::class.java)
        return Preconditions.checkNotNullFromProvides(api)
    }
}
