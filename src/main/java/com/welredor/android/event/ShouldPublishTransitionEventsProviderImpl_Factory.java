/*
 * Creates a ShouldPublishTransitionEventsProviderImpl from a config provider and a CoroutineScope,
 * both fetched from their providers on every get() call.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShouldPublishTransitionEventsProviderImpl_Factory implements Factory<ShouldPublishTransitionEventsProviderImpl> {
  public final Provider<ConfigProvider> configProvider;

  /**
   * The scope handed over is whatever this provider returns; if it yields one shared
   * CoroutineScope, all instances built here receive that same scope.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public ShouldPublishTransitionEventsProviderImpl_Factory(
      Provider<ConfigProvider> configProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.configProvider = configProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ShouldPublishTransitionEventsProviderImpl get() {
    return new ShouldPublishTransitionEventsProviderImpl(configProvider.get(), coroutineScopeProvider.get());
  }
}
