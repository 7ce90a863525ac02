/*
 * Dagger Factory that builds a ThirdPartyDataEventProcessorImpl from five injected providers. Each
 * get asks every provider for one value, left to right in constructor-argument order, and passes
 * them to a new instance. Callers therefore receive a fresh processor on each call, while whether
 * a dependency is shared depends on its own provider.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.event.db.EventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyDataEventProcessorImpl_Factory implements Factory<ThirdPartyDataEventProcessorImpl> {
  /**
   * The providers are stored as given, and get reads them on every call, so no dependency is
   * resolved at construction.
   */
  public final Provider<EventDao> eventDaoProvider;

  public final Provider<SessionIdProvider> sessionIdProvider;

  public final Provider<ClientContextProvider> clientContextProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public ThirdPartyDataEventProcessorImpl_Factory(Provider<EventDao> eventDaoProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ConfigProvider> configProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.clientContextProvider = clientContextProvider;
    this.configProvider = configProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public ThirdPartyDataEventProcessorImpl get() {
    // If any provider's get throws, the exception propagates and no instance is created.
    return new ThirdPartyDataEventProcessorImpl(eventDaoProvider.get(), sessionIdProvider.get(), clientContextProvider.get(), configProvider.get(), errorReporterProvider.get());
  }
}
