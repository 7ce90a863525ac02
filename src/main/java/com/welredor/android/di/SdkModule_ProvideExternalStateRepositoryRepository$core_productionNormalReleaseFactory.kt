/*
 * Provides an adapter for the external query states key that stores a pair of two strings.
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
import kotlin.Pair

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory`(
  private val module: SdkModule,
  private val factoryProvider: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<Pair<String, String>>> {
  override fun `get`(): NamedRepositoryAdapter<Pair<String, String>> {
    val factory = factoryProvider.get()
    // Builds the runtime type Pair<String, String> with Moshi, because Pair::class.java alone
    // carries no type arguments for the two components.
    val type = Types.newParameterizedType(Pair::class.java, String::class.java, String::class.java)
    return RepositoryKey.ExternalQueryStates.create(factory, type)
  }
}
