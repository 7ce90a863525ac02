/*
 * Builds a LegacyStateSynchroniserImpl from a repository adapter, a device-id provider, the
 * query-state API and a network error handler, resolving each dependency anew on every get() call.
 */
package com.welredor.android.state;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.engine.DeviceIdProvider;
import com.welredor.android.engine.DeviceIdProviderImpl_Factory;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.state.api.QueryStateApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class LegacyStateSynchroniserImpl_Factory implements Factory<LegacyStateSynchroniserImpl> {
  /**
   * In this file the short name Provider means dagger.internal.Provider, so the other fields spell
   * out javax.inject.Provider in full.
   */
  public final Provider<NamedRepositoryAdapter> adapterProvider;

  /**
   * Raw type holding the device-id factory; get() casts its value to DeviceIdProvider and throws
   * ClassCastException if it is anything else.
   */
  public final javax.inject.Provider deviceIdProvider;

  public final javax.inject.Provider<QueryStateApi> apiProvider;

  public final javax.inject.Provider<NetworkErrorHandler> handlerProvider;

  public LegacyStateSynchroniserImpl_Factory(Provider<NamedRepositoryAdapter> adapterProvider,
      DeviceIdProviderImpl_Factory deviceIdProvider,
      javax.inject.Provider<QueryStateApi> apiProvider,
      javax.inject.Provider<NetworkErrorHandler> handlerProvider) {
    this.adapterProvider = adapterProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.apiProvider = apiProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public LegacyStateSynchroniserImpl get() {
    return new LegacyStateSynchroniserImpl(adapterProvider.get(), (DeviceIdProvider) deviceIdProvider.get(), apiProvider.get(), handlerProvider.get());
  }
}
