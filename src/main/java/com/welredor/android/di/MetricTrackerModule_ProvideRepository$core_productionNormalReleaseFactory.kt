/*
 * Dagger factory that supplies a NamedRepositoryAdapter for Pair<String, Int> values by passing
 * the injected RepositoryAdapterFactory and a reflective Moshi type for that pair to the
 * UserIdToMetricChance repository key.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.squareup.moshi.Types
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory`(
    private val provider: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<Pair<String, Int>>> {

    override fun get(): NamedRepositoryAdapter<Pair<String, Int>> {
        val factory = provider.get()
        // Int::class.javaObjectType gives java.lang.Integer, because generic type arguments must
        // be boxed; Int::class.java would give the primitive int.
        val type = Types.newParameterizedType(Pair::class.java, String::class.java, Int::class.javaObjectType)
        return RepositoryKey.UserIdToMetricChance.create(factory, type)
    }
}
