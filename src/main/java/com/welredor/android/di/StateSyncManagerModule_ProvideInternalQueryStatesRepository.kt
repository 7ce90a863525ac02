/*
 * Builds the repository adapter that stores pairs of a String and QueryStates. Each get() takes a
 * RepositoryAdapterFactory from its provider and passes it, with a runtime type describing the
 * pair, to the InternalQueryStates repository key.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.Types
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory`(
  val factory: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<Pair<String, QueryStates>>> {
  override fun get(): NamedRepositoryAdapter<Pair<String, QueryStates>> {
    val adapterFactory = factory.get()
    // Moshi's Types keeps the generic arguments, so the adapter sees Pair<String, QueryStates>
    // rather than a raw Pair.
    val pairType = Types.newParameterizedType(Pair::class.java, String::class.java, QueryStates::class.java)
    return RepositoryKey.InternalQueryStates.create(adapterFactory, pairType)
  }
}
