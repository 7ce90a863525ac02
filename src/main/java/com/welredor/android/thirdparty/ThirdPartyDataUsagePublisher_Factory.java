/*
 * Dagger factory that builds a ThirdPartyDataUsagePublisher from five providers, one for each
 * constructor argument, in the same order. The providers are stored at construction and asked for
 * values only when get() is called.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.di.DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory;
import com.welredor.android.logging.Logger;
import com.welredor.android.network.NetworkConnectivityProvider;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.thirdparty.api.ThirdPartyDataApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThirdPartyDataUsagePublisher_Factory implements Factory<ThirdPartyDataUsagePublisher> {
  public final Provider<ThirdPartyDataApi> thirdPartyDataApiProvider;

  /**
   * Held as the concrete DAO factory rather than as a Provider, but used the same way through its
   * get().
   */
  public final DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory thirdPartyDataDaoProvider;

  public final Provider<NetworkConnectivityProvider> networkConnectivityProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<Logger> loggerProvider;

  public ThirdPartyDataUsagePublisher_Factory(Provider<ThirdPartyDataApi> thirdPartyDataApiProvider,
      DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory thirdPartyDataDaoProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<Logger> loggerProvider) {
    // Stored as given with no null check, so a null provider fails only when get() is called.
    this.thirdPartyDataApiProvider = thirdPartyDataApiProvider;
    this.thirdPartyDataDaoProvider = thirdPartyDataDaoProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ThirdPartyDataUsagePublisher get() {
    // Each call builds a new publisher and asks every provider again; whether the arguments are
    // shared instances depends on those providers.
    return new ThirdPartyDataUsagePublisher(thirdPartyDataApiProvider.get(), thirdPartyDataDaoProvider.get(), networkConnectivityProvider.get(), networkErrorHandlerProvider.get(), loggerProvider.get());
  }
}
