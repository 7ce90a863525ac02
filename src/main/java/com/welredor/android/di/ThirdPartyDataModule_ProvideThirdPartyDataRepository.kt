/*
 * Supplies the repository adapter for third party data, which is stored as a pair of two maps.
 * Each get() resolves a RepositoryAdapterFactory, builds the nested runtime type step by step and
 * passes it to the ThirdPartyData key.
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
class `ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory`(
  val factory: Provider<RepositoryAdapterFactory>
) : Factory<NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>> {
  override fun get():
      NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>> {
    val adapterFactory = factory.get()
    val stringMapType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    val stringListType = Types.newParameterizedType(List::class.java, String::class.java)
    // Inner types are built first because each outer type takes them as arguments: List<String>
    // goes into Map<String, List<String>>.
    val listMapType = Types.newParameterizedType(Map::class.java, String::class.java, stringListType)
    // The result is Pair<Map<String, String>, Map<String, List<String>>>, for example a pair of
    // {"k" to "v"} and {"k" to ["a", "b"]}.
    val pairType = Types.newParameterizedType(Pair::class.java, stringMapType, listMapType)
    return RepositoryKey.ThirdPartyData.create(adapterFactory, pairType)
  }
}
