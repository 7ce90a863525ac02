/*
 * Supplies the repository adapter that holds the state sync script as a String. Each get()
 * resolves a RepositoryAdapterFactory and asks the StateSyncScript key for a string adapter built
 * from it.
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
class `StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory`(
  val factory: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<String>> {
  override fun get(): NamedRepositoryAdapter<String> {
    val adapterFactory = factory.get()
    // Uses createStringAdapter rather than create, so no Class or Type argument is passed.
    return RepositoryKey.StateSyncScript.createStringAdapter(adapterFactory)
  }
}
