/*
 * Creates a DefaultHeadersInterceptor from a user agent provider, a platform provider, the
 * module's API key and the app's package name. Each get() builds a new interceptor from the
 * current provider values, and this factory keeps no instance of its own.
 */
package com.welredor.android.di

import android.content.Context

import com.welredor.android.common.UserAgentProvider
import com.welredor.android.context.PlatformProvider
import com.welredor.android.network.DefaultHeadersInterceptor

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class `NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory` : Factory<DefaultHeadersInterceptor> {
  @JvmField public val module: NetworkModule

  @JvmField public val userAgentProvider: Provider<UserAgentProvider>

  @JvmField public val platformProvider: Provider<PlatformProvider>

  @JvmField public val contextProvider: Provider<Context>

  public constructor(
    module: NetworkModule,
    userAgentProvider: Provider<UserAgentProvider>,
    platformProvider: Provider<PlatformProvider>,
    contextProvider: Provider<Context>
  ) {
    this.module = module
    this.userAgentProvider = userAgentProvider
    this.platformProvider = platformProvider
    this.contextProvider = contextProvider
  }

  /**
   * module.apiKey is read from the module at each call. A null packageName from the Context is
   * passed on as an empty string, so the interceptor's fourth argument is never null.
   */
  public override fun `get`(): DefaultHeadersInterceptor =
      DefaultHeadersInterceptor(userAgentProvider.get(), platformProvider.get(), module.apiKey,
          contextProvider.get().packageName ?: "")
}
