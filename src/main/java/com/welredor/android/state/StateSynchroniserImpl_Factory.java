/*
 * Builds a StateSynchroniserImpl from nine stored providers. Nothing is resolved at construction.
 * get() asks every provider for a value on each call and passes the results in constructor order,
 * so each call returns a new synchroniser built from whatever the providers give at that moment.
 */
package com.welredor.android.state;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.di.SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory;
import com.welredor.android.engine.DeviceIdProvider;
import com.welredor.android.engine.DeviceIdProviderImpl_Factory;
import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.state.api.QueryStateApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class StateSynchroniserImpl_Factory implements Factory<StateSynchroniserImpl> {
  public final Provider<NamedRepositoryAdapter> adapterProvider;

  /**
   * This field has the same type as adapterProvider, so the compiler cannot catch the two being
   * swapped; only their position in the constructor and in get() tells them apart.
   */
  public final Provider<NamedRepositoryAdapter> secondAdapterProvider;

  /**
   * Raw Provider set from the device-id factory; get() casts its value to DeviceIdProvider.
   */
  public final Provider deviceIdProvider;

  public final Provider<ConfigProvider> configProvider;

  /**
   * The query-state API comes through dagger.internal.Provider, while the other fields use
   * javax.inject.Provider.
   */
  public final dagger.internal.Provider<QueryStateApi> apiProvider;

  public final Provider<NetworkErrorHandler> handlerProvider;

  public final Provider<MetricTracker> trackerProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Raw Provider set from the current-time factory; get() casts its value to Function0<Long>,
   * which checks only the Function0 type at runtime because of erasure.
   */
  public final Provider currentTimeProvider;

  public StateSynchroniserImpl_Factory(Provider<NamedRepositoryAdapter> adapterProvider,
      Provider<NamedRepositoryAdapter> secondAdapterProvider,
      DeviceIdProviderImpl_Factory deviceIdProvider, Provider<ConfigProvider> configProvider,
      dagger.internal.Provider<QueryStateApi> apiProvider,
      Provider<NetworkErrorHandler> handlerProvider, Provider<MetricTracker> trackerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeProvider) {
    this.adapterProvider = adapterProvider;
    this.secondAdapterProvider = secondAdapterProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.handlerProvider = handlerProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public StateSynchroniserImpl get() {
    return new StateSynchroniserImpl(adapterProvider.get(), secondAdapterProvider.get(), (DeviceIdProvider) deviceIdProvider.get(), configProvider.get(), apiProvider.get(), handlerProvider.get(), trackerProvider.get(), dispatcherProvider.get(), (Function0<Long>) currentTimeProvider.get());
  }
}
