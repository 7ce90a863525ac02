/*
 * Dagger Factory that creates a ThirdPartyDataProviderImpl from an AudienceMatchingApi provider,
 * session and user ID providers, a NamedRepositoryAdapter provider and a NetworkErrorHandler
 * provider. Each get builds a new instance from one get call per provider.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.identify.UserIdProvider;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.thirdparty.api.AudienceMatchingApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyDataProviderImpl_Factory implements Factory<ThirdPartyDataProviderImpl> {
  public final Provider<AudienceMatchingApi> audienceMatchingApiProvider;

  public final Provider<SessionIdProvider> sessionIdProvider;

  /**
   * The only dependency held as Dagger's internal Provider type; the others use
   * javax.inject.Provider.
   */
  public final dagger.internal.Provider<NamedRepositoryAdapter> namedRepositoryAdapterProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<UserIdProvider> userIdProvider;

  /**
   * The constructor takes the adapter provider first, but get passes the adapter third. Callers
   * must follow this parameter order, and a change to either order must keep each one matched to
   * its own target.
   */
  public ThirdPartyDataProviderImpl_Factory(dagger.internal.Provider<NamedRepositoryAdapter> namedRepositoryAdapterProvider,
      Provider<AudienceMatchingApi> audienceMatchingApiProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<UserIdProvider> userIdProvider) {
    this.audienceMatchingApiProvider = audienceMatchingApiProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.namedRepositoryAdapterProvider = namedRepositoryAdapterProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ThirdPartyDataProviderImpl get() {
    // Providers are queried left to right: API, session ID, adapter, error handler, user ID.
    return new ThirdPartyDataProviderImpl(audienceMatchingApiProvider.get(), sessionIdProvider.get(), namedRepositoryAdapterProvider.get(), networkErrorHandlerProvider.get(), userIdProvider.get());
  }
}
