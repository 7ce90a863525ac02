/*
 * Supplies the adapter for migrated legacy query states, which are stored as pairs of two Strings.
 * Each get() resolves a RepositoryAdapterFactory, builds the pair's runtime type and passes both
 * to the MigratedLegacyQueryStates key.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.squareup.moshi.Types
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory`(
  val factory: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<Pair<String, String>>> {
  override fun get(): NamedRepositoryAdapter<Pair<String, String>> {
    val adapterFactory = factory.get()
    // Both type arguments are String, which gives Pair<String, String>; a raw Pair class would
    // lose them.
    val pairType = Types.newParameterizedType(Pair::class.java, String::class.java, String::class.java)
    return RepositoryKey.MigratedLegacyQueryStates.create(adapterFactory, pairType)
  }
}
