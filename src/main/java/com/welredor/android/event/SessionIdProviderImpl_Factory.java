/*
 * Builds a SessionIdProviderImpl from two repository adapters, a user id provider, config, a
 * logger, a UUID supplier and a current-time function, pulling each from its provider at every
 * get() call. The UUID supplier comes from SdkModule_ProvideUuidFactory, so each
 * SessionIdProviderImpl gets a newly built Function0<String>, separate from the one given to
 * DeviceIdProviderImpl.
 */
package com.welredor.android.event;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;
import com.welredor.android.di.SdkModule_ProvideUuidFactory;
import com.welredor.android.identify.UserIdProvider;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionIdProviderImpl_Factory implements Factory<SessionIdProviderImpl> {
  public final Provider<NamedRepositoryAdapter> repositoryAdapterProvider;

  /**
   * This field has the same NamedRepositoryAdapter type as repositoryAdapterProvider, so swapping
   * the two in the constructor or in get() still compiles. The order in get() decides which
   * adapter the session provider treats as which.
   */
  public final dagger.internal.Provider<NamedRepositoryAdapter> cacheRepositoryAdapterProvider;

  public final Provider<UserIdProvider> userIdProviderProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<Logger> loggerProvider;

  public final SdkModule_ProvideUuidFactory uuidProvider;

  /**
   * Widened to a raw Provider, so its result needs the Function0 cast in get(); a value of another
   * type throws ClassCastException there.
   */
  public final Provider currentTimeFuncProvider;

  public SessionIdProviderImpl_Factory(Provider<NamedRepositoryAdapter> repositoryAdapterProvider,
      dagger.internal.Provider<NamedRepositoryAdapter> cacheRepositoryAdapterProvider,
      Provider<UserIdProvider> userIdProviderProvider, Provider<ConfigProvider> configProvider,
      Provider<Logger> loggerProvider, SdkModule_ProvideUuidFactory uuidProvider,
      SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFuncProvider) {
    this.repositoryAdapterProvider = repositoryAdapterProvider;
    this.cacheRepositoryAdapterProvider = cacheRepositoryAdapterProvider;
    this.userIdProviderProvider = userIdProviderProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.uuidProvider = uuidProvider;
    this.currentTimeFuncProvider = currentTimeFuncProvider;
  }

  @Override
  public SessionIdProviderImpl get() {
    return new SessionIdProviderImpl(repositoryAdapterProvider.get(), cacheRepositoryAdapterProvider.get(), userIdProviderProvider.get(), configProvider.get(), loggerProvider.get(), uuidProvider.get(), (Function0) currentTimeFuncProvider.get());
  }
}
