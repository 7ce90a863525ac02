/*
 * Builds a RepositoryAdapterFactory from the repository, Moshi instance and error reporter taken
 * from their providers.
 */
package com.welredor.android.di

import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.errorreporting.ErrorReporter
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory`(
  private val module: SdkModule,
  private val repositoryProvider: Provider<Repository>,
  private val moshiProvider: Provider<Moshi>,
  private val errorReporterProvider: Provider<ErrorReporter>
) : Factory<RepositoryAdapterFactory> {
  /**
   * Each get fetches all three dependencies again and returns a new factory, so the providers' own
   * scopes decide whether instances are shared.
   */
  override fun `get`(): RepositoryAdapterFactory = RepositoryAdapterFactory(repositoryProvider.get(),
      moshiProvider.get(), errorReporterProvider.get())
}
