/*
 * Builds a NetworkErrorHandlerImpl from a connectivity provider, a Moshi JsonAdapter for
 * RequestError, a logger and an error reporter. get() resolves all four providers on every call
 * and hands their values straight to the constructor in the order the fields are declared, so each
 * call returns a new handler.
 */
package com.welredor.android.network;

import com.welredor.android.common.model.RequestError;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.logging.Logger;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NetworkErrorHandlerImpl_Factory implements Factory<NetworkErrorHandlerImpl> {
  public final Provider<NetworkConnectivityProvider> connectivityProvider;

  /**
   * The RequestError JSON adapter is supplied through dagger.internal.Provider while the other
   * three use javax.inject.Provider.
   */
  public final dagger.internal.Provider<JsonAdapter<RequestError>> adapterProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public NetworkErrorHandlerImpl_Factory(
      Provider<NetworkConnectivityProvider> connectivityProvider,
      dagger.internal.Provider<JsonAdapter<RequestError>> adapterProvider,
      Provider<Logger> loggerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.connectivityProvider = connectivityProvider;
    this.adapterProvider = adapterProvider;
    this.loggerProvider = loggerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public NetworkErrorHandlerImpl get() {
    // No casts are needed because every provider field is fully typed; an exception thrown by any
    // provider propagates out of get(), and then no handler is built.
    return new NetworkErrorHandlerImpl(connectivityProvider.get(), adapterProvider.get(), loggerProvider.get(), errorReporterProvider.get());
  }
}
