/*
 * Creates the Repository as a RepositoryImpl bound to the module's workspaceId, the Android
 * Context and the Moshi instance, all resolved when get() runs.
 */
package com.welredor.android.di

import android.content.Context

import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryImpl
import com.squareup.moshi.Moshi

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class `NetworkModule_ProvideRepository$core_productionNormalReleaseFactory` : Factory<Repository> {
  @JvmField public val module: NetworkModule

  @JvmField public val contextProvider: Provider<Context>

  @JvmField public val moshiProvider: Provider<Moshi>

  public constructor(
    module: NetworkModule,
    contextProvider: Provider<Context>,
    moshiProvider: Provider<Moshi>
  ) {
    this.module = module
    this.contextProvider = contextProvider
    this.moshiProvider = moshiProvider
  }

  /**
   * workspaceId is read from the module on each call, so every repository built by this factory
   * uses that module's workspace. A new RepositoryImpl is returned per call with no null check.
   */
  public override fun `get`(): Repository =
      RepositoryImpl(module.workspaceId, contextProvider.get(), moshiProvider.get())
}
