/*
 * Supplies the repository adapter for the last sent PersistedState. Each get() resolves a
 * RepositoryAdapterFactory from its provider and asks the LastSentState key to create an adapter
 * for the PersistedState class, which carries no type arguments.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.android.state.PersistedState
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory`(
  val factory: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<PersistedState>> {
  override fun get(): NamedRepositoryAdapter<PersistedState> {
    val adapterFactory = factory.get()
    return RepositoryKey.LastSentState.create(adapterFactory, PersistedState::class.java)
  }
}
