/*
 * Assembles an EventProcessor from session id, metric tracker, observable, contextual information
 * and logger providers, pulling a fresh value from each on every get() call.
 */
package com.welredor.android.event;

import com.welredor.android.logging.Logger;
import com.welredor.android.metrics.MetricTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventProcessor_Factory implements Factory<EventProcessor> {
  public final Provider<SessionIdProvider> sessionIdProviderProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  /**
   * This is a raw Provider: its value is checked only by the Observable cast in get(), which
   * throws ClassCastException if something else is supplied.
   */
  public final Provider observableProvider;

  /**
   * Uses dagger.internal.Provider while the other fields use javax.inject.Provider; all of them
   * are read through get().
   */
  public final dagger.internal.Provider<ContextualInformationProvider> contextualInformationProviderProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * The constructor order differs from the EventProcessor argument order: the contextual
   * information provider is first here but fourth in get(), so wiring code must follow this
   * signature.
   */
  public EventProcessor_Factory(
      dagger.internal.Provider<ContextualInformationProvider> contextualInformationProviderProvider,
      Provider<SessionIdProvider> sessionIdProviderProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider observableProvider,
      Provider<Logger> loggerProvider) {
    this.sessionIdProviderProvider = sessionIdProviderProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.observableProvider = observableProvider;
    this.contextualInformationProviderProvider = contextualInformationProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EventProcessor get() {
    return new EventProcessor(sessionIdProviderProvider.get(), metricTrackerProvider.get(), (Observable) observableProvider.get(), contextualInformationProviderProvider.get(), loggerProvider.get());
  }
}
