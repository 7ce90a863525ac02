/*
 * Supplies the repository adapter for LookalikeData. Each get() fetches a RepositoryAdapterFactory
 * from its provider and asks the LookalikeData repository key to create an adapter from it.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.engine.model.LookalikeData
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory`(
  val factory: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<LookalikeData>> {
  override fun get(): NamedRepositoryAdapter<LookalikeData> {
    val adapterFactory = factory.get()
    // A plain Class token is enough because LookalikeData takes no type arguments, unlike the
    // Pair-based adapters that build a parameterized type.
    return RepositoryKey.LookalikeData.create(adapterFactory, LookalikeData::class.java)
  }
}
