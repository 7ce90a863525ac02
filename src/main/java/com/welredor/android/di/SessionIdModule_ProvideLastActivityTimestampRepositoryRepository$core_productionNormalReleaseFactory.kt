/*
 * Provides the string adapter for the last activity timestamp key, so that the timestamp is kept
 * as a string value.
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
internal class `SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory`(
  private val factoryProvider: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<String>> {
  override fun `get`(): NamedRepositoryAdapter<String> {
    val factory = factoryProvider.get()
    // A new adapter is built on each get from whatever factory the provider supplies at that
    // moment.
    return RepositoryKey.LastActivityTimestamp.createStringAdapter(factory)
  }
}
