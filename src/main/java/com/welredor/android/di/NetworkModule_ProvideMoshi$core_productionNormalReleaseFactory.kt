/*
 * Builds the Moshi instance by registering eight project adapters and adapter factories, then
 * KotlinJsonAdapterFactory, and calls build() to freeze the configuration.
 */
package com.welredor.android.di

import com.welredor.android.common.moshi.CRDTStateAdapter
import com.welredor.android.common.moshi.DateAdapter
import com.welredor.android.common.moshi.EitherAdapterFactory
import com.welredor.android.common.moshi.ObjectAdapterFactory
import com.welredor.android.common.moshi.PairAdapterFactory
import com.welredor.android.common.moshi.PlatformAdapter
import com.welredor.android.common.moshi.QueryStateAdapter
import com.welredor.android.common.moshi.QueryStatesAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class `NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory` : Factory<Moshi> {
  @JvmField public val module: NetworkModule

  public constructor(module: NetworkModule) {
    this.module = module
  }

  /**
   * Moshi consults added adapters in registration order, so each custom adapter here takes
   * precedence over the reflective KotlinJsonAdapterFactory. That factory must stay last so it
   * acts only as a fallback. A new Moshi is built on each call.
   */
  public override fun `get`(): Moshi = Moshi.Builder()
      .add(EitherAdapterFactory)
      .add(PairAdapterFactory)
      .add(ObjectAdapterFactory)
      .add(DateAdapter)
      .add(PlatformAdapter)
      .add(CRDTStateAdapter)
      .add(QueryStateAdapter)
      .add(QueryStatesAdapter)
      .add(KotlinJsonAdapterFactory())
      .build()
}
