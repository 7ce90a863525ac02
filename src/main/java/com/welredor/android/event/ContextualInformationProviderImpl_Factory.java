/*
 * Builds a ContextualInformationProviderImpl from an API provider, a config provider and three
 * mappers. The API and config come from the stored providers on each get() call, while
 * ContextualInformationMapper, ContextualInformationRequestMapper and ContextualFlagMapper are
 * constructed directly with new, so every provider instance gets its own mappers.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.event.api.ContextualInformationApi;
import com.welredor.android.event.api.model.ContextualInformationMapper;
import com.welredor.android.event.api.model.ContextualInformationMapper_Factory;
import com.welredor.android.event.api.model.ContextualInformationRequestMapper;
import com.welredor.android.event.api.model.ContextualInformationRequestMapper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextualInformationProviderImpl_Factory implements Factory<ContextualInformationProviderImpl> {
  public final Provider<ContextualInformationApi> contextualInformationApiProvider;

  /**
   * Typed as javax.inject.Provider, while the API provider uses dagger.internal.Provider; both
   * expose get(), so they are called the same way.
   */
  public final javax.inject.Provider<ConfigProvider> configProvider;

  public ContextualInformationProviderImpl_Factory(
      Provider<ContextualInformationApi> contextualInformationApiProvider,
      ContextualInformationMapper_Factory contextualInformationMapperProvider,
      ContextualInformationRequestMapper_Factory mapperProvider,
      javax.inject.Provider<ConfigProvider> configProvider) {
    this.contextualInformationApiProvider = contextualInformationApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ContextualInformationProviderImpl get() {
    // Argument order must match the ContextualInformationProviderImpl constructor: API,
    // ContextualInformationMapper, request mapper, config, flag mapper.
    return new ContextualInformationProviderImpl(contextualInformationApiProvider.get(), new ContextualInformationMapper(), new ContextualInformationRequestMapper(), configProvider.get(), new ContextualFlagMapper());
  }
}
