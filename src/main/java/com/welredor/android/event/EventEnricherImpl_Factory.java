/*
 * Builds an EventEnricherImpl from a config provider and an EnrichmentSourceProvider_Factory. The
 * second is the concrete factory, which constructs a new EnrichmentSourceProvider on each get(),
 * so every enricher built here receives its own EnrichmentSourceProvider.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventEnricherImpl_Factory implements Factory<EventEnricherImpl> {
  public final Provider<ConfigProvider> configProvider;

  public final EnrichmentSourceProvider_Factory enrichmentSourceProviderProvider;

  public EventEnricherImpl_Factory(Provider<ConfigProvider> configProvider,
      EnrichmentSourceProvider_Factory enrichmentSourceProviderProvider) {
    this.configProvider = configProvider;
    this.enrichmentSourceProviderProvider = enrichmentSourceProviderProvider;
  }

  @Override
  public EventEnricherImpl get() {
    return new EventEnricherImpl(configProvider.get(), enrichmentSourceProviderProvider.get());
  }
}
