/*
 * Provides the string adapter stored under the user id key, built from the repository adapter
 * factory that the provider supplies.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory`(
  private val module: SdkModule,
  private val factoryProvider: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<String>> {
  override fun `get`(): NamedRepositoryAdapter<String> {
    val factory = factoryProvider.get()
    // Each get builds a new adapter, because this class caches nothing.
    return RepositoryKey.UserId.createStringAdapter(factory)
  }
}
