/*
 * Dagger factory that builds the RepositoryAdapter for SdkConfiguration. Each get reads Moshi, the
 * ErrorReporter and the Repository from their providers once and hands them, with the
 * SdkConfiguration class token, to a new RepositoryAdapterImpl. No instance is kept between calls,
 * so each get returns a separate adapter.
 */
package com.welredor.android.di

import com.welredor.android.common.Repository
import com.welredor.android.common.RepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryAdapterImpl
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.errorreporting.ErrorReporter
import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class `ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory`(
  private val repositoryImpl: dagger.internal.Provider<Repository>,
  private val moshi: Provider<Moshi>,
  private val errorReporter: Provider<ErrorReporter>,
) : Factory<RepositoryAdapter<SdkConfiguration>> {
  public override fun `get`(): RepositoryAdapter<SdkConfiguration> {
      // The dependencies are read into locals first so the repository, Moshi and reporter used in
      // this call are each fetched from their providers only once.
      val moshiInstance = moshi.get()
      val reporter = errorReporter.get()
      val repository = repositoryImpl.get()
      RepositoryAdapterFactory(repository, moshiInstance, reporter)
      // Passing SdkConfiguration::class.java fixes the adapter's type argument to
      // SdkConfiguration, matching the Factory's declared result type.
      return RepositoryAdapterImpl(repository, SdkConfiguration::class.java, moshiInstance, reporter)
  }
}
