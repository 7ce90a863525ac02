/*
 * Builds an ErrorPublisher for Dagger by taking an error DAO, an errors API, a network error
 * handler and a logger from four providers and passing them to the constructor. Each get call asks
 * every provider again, so whether these parts are shared depends on the providers.
 */
package com.welredor.android.internal.errorreporting;

import com.welredor.android.di.DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory;
import com.welredor.android.internal.errorreporting.api.ErrorsApi;
import com.welredor.android.internal.errorreporting.db.ErrorDao;
import com.welredor.android.logging.Logger;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ErrorPublisher_Factory implements Factory<ErrorPublisher> {
  public final Provider daoProvider;

  public final dagger.internal.Provider apiProvider;

  public final Provider networkErrorHandlerProvider;

  public final Provider loggerProvider;

  /**
   * The DAO parameter is typed as the database module's own factory, so only that factory fits
   * here, while the other three accept any provider.
   */
  public ErrorPublisher_Factory(DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory daoProvider,
      dagger.internal.Provider apiProvider,
      Provider networkErrorHandlerProvider,
      Provider loggerProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final ErrorPublisher get() {
    // The raw providers return Object, so each value is cast, and a provider wired to the wrong
    // type fails here with ClassCastException.
    ErrorDao dao = (ErrorDao) daoProvider.get();
    ErrorsApi api = (ErrorsApi) apiProvider.get();
    NetworkErrorHandler handler = (NetworkErrorHandler) networkErrorHandlerProvider.get();
    Logger logger = (Logger) loggerProvider.get();
    return new ErrorPublisher(dao, api, handler, logger);
  }
}
