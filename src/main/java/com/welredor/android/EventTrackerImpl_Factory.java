/*
 * A Dagger factory for EventTrackerImpl. It holds one Provider per constructor parameter and
 * resolves them only when get is called, so nothing is built when the factory is constructed.
 * EventTrackerImpl is Kotlin internal, which is why the annotation suppresses the Java access
 * warnings.
 */
package com.welredor.android;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.EventAggregator;
import com.welredor.android.event.EventEnricherImpl;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() builds a new EventTrackerImpl from the current values of its providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventTrackerImpl_Factory implements Factory<EventTrackerImpl> {
  // The fields are public and final and keep the providers in the order EventTrackerImpl takes its
  // arguments.
  public final Provider<SessionIdProvider> sessionIdProvider;

  public final Provider<EventEnricherImpl> eventEnricherProvider;

  public final Provider<EventDao> eventDaoProvider;

  public final Provider<EventAggregator> eventAggregatorProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<Logger> loggerProvider;

  public EventTrackerImpl_Factory(Provider<SessionIdProvider> sessionIdProvider,
      Provider<EventEnricherImpl> eventEnricherProvider, Provider<EventDao> eventDaoProvider,
      Provider<EventAggregator> eventAggregatorProvider, Provider<ConfigProvider> configProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Logger> loggerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.eventEnricherProvider = eventEnricherProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.eventAggregatorProvider = eventAggregatorProvider;
    this.configProvider = configProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EventTrackerImpl get() {
    // Each provider's get runs here, left to right. That provider decides whether a dependency is
    // shared or new, and a provider that throws makes this get throw too.
    return new EventTrackerImpl(sessionIdProvider.get(), eventEnricherProvider.get(), eventDaoProvider.get(), eventAggregatorProvider.get(), configProvider.get(), errorReporterProvider.get(), loggerProvider.get());
  }
}
