/*
 * A Dagger factory for EventPublisher that keeps one provider per constructor argument and
 * resolves them only inside get(), in the order EventPublisher declares its parameters. No
 * instance is cached, so whether publishers or their dependencies are shared depends on how these
 * providers are scoped.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.event.api.EventApi;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.logging.Logger;
import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each get() builds a new EventPublisher from the current values of its providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventPublisher_Factory implements Factory<EventPublisher> {
  public final Provider<EventApi> eventApiProvider;

  public final Provider<EventDao> eventDaoProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * Unlike its neighbours, this field lacks the Provider suffix, though it still holds a provider
   * of the config that is resolved on each get().
   */
  public final Provider<ConfigProvider> configProvider;

  public final Provider<DebugActionRecorder> actionRecorderProvider;

  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  /**
   * Stores the providers unchecked; a null one fails only when get() runs.
   */
  public EventPublisher_Factory(Provider<EventApi> eventApiProvider,
      Provider<EventDao> eventDaoProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<MetricTracker> metricTrackerProvider, Provider<Logger> loggerProvider,
      Provider<ConfigProvider> configProvider, Provider<DebugActionRecorder> actionRecorderProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    this.eventApiProvider = eventApiProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.actionRecorderProvider = actionRecorderProvider;
    this.mainCoroutineScopeProvider = mainCoroutineScopeProvider;
  }

  @Override
  public EventPublisher get() {
    // Every call builds a new publisher, and the coroutine scope is resolved like any other
    // dependency, so the publisher receives whatever scope the provider yields at that moment.
    return new EventPublisher(eventApiProvider.get(), eventDaoProvider.get(), networkErrorHandlerProvider.get(), metricTrackerProvider.get(), loggerProvider.get(), configProvider.get(), actionRecorderProvider.get(), mainCoroutineScopeProvider.get());
  }
}
