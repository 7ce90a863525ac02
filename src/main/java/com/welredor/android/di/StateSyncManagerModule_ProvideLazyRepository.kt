/*
 * Dagger factory for a String repository adapter: each get() resolves the injected
 * NamedRepositoryAdapter<String> and returns the result of passing it to
 * StateSyncManagerModule.provideLazyRepository, so that module method decides what is handed out.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory`(
  val repository: Provider<NamedRepositoryAdapter<String>>
) : Factory<NamedRepositoryAdapter<String>> {
  override fun get(): NamedRepositoryAdapter<String> {
    return StateSyncManagerModule.provideLazyRepository(repository.get())
  }
}
