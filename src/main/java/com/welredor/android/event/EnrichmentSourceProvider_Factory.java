/*
 * Builds an EnrichmentSourceProvider from geo, contextual and Watson information providers plus
 * config and network error handling, drawing a new value from each provider on every get() call.
 * EventEnricherImpl_Factory holds this factory directly, so each enricher it builds receives a
 * separately constructed EnrichmentSourceProvider.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EnrichmentSourceProvider_Factory implements Factory<EnrichmentSourceProvider> {
  public final Provider<GeoInformationProvider> geoInformationProviderProvider;

  public final Provider<ContextualInformationProvider> contextualInformationProviderProvider;

  public final dagger.internal.Provider<WatsonInformationProvider> watsonInformationProviderProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  /**
   * The Watson provider comes first here but is passed third in get(), so code that wires this
   * factory must follow this parameter order, not the target constructor's order.
   */
  public EnrichmentSourceProvider_Factory(
      dagger.internal.Provider<WatsonInformationProvider> watsonInformationProviderProvider,
      Provider<GeoInformationProvider> geoInformationProviderProvider,
      Provider<ContextualInformationProvider> contextualInformationProviderProvider,
      Provider<ConfigProvider> configProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    this.geoInformationProviderProvider = geoInformationProviderProvider;
    this.contextualInformationProviderProvider = contextualInformationProviderProvider;
    this.watsonInformationProviderProvider = watsonInformationProviderProvider;
    this.configProvider = configProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
  }

  @Override
  public EnrichmentSourceProvider get() {
    // Providers are queried in the order geo, contextual, Watson, config, network error handler,
    // following Java's left-to-right argument evaluation.
    return new EnrichmentSourceProvider(geoInformationProviderProvider.get(), contextualInformationProviderProvider.get(), watsonInformationProviderProvider.get(), configProvider.get(), networkErrorHandlerProvider.get());
  }
}
