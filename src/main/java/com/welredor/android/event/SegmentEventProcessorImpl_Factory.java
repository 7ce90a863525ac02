/*
 * A Dagger factory for SegmentEventProcessorImpl that keeps one provider per constructor argument
 * and resolves them all, in the processor's parameter order, inside get(). Nothing is cached, so
 * whether processors or their dependencies are shared depends on how these providers are scoped,
 * and an exception from any provider aborts construction.
 */
package com.welredor.android.event;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get() builds a new SegmentEventProcessorImpl from the current values of its providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SegmentEventProcessorImpl_Factory implements Factory<SegmentEventProcessorImpl> {
  public final Provider<EventDao> eventDaoProvider;

  /**
   * This field and the next two are named without the Provider suffix, though each still holds a
   * provider that is resolved on every get().
   */
  public final Provider<SessionIdProvider> sessionIdProvider;

  public final Provider<ClientContextProvider> clientContextProvider;

  public final Provider<ConfigProvider> configProvider;

  /**
   * The wildcard accepts a provider of any subtype, and whatever it yields is passed on as the
   * declared interface.
   */
  public final Provider<? extends ShouldPublishTransitionEventsProvider> shouldPublishTransitionEventsProvider;

  public final Provider<EventAggregator> eventAggregatorProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<Scheduler> schedulerProvider;

  /**
   * Stores the providers unchecked; a null one fails only when get() runs.
   */
  public SegmentEventProcessorImpl_Factory(Provider<EventDao> eventDaoProvider,
      Provider<SessionIdProvider> sessionIdProvider,
      Provider<ClientContextProvider> clientContextProvider,
      Provider<ConfigProvider> configProvider,
      Provider<? extends ShouldPublishTransitionEventsProvider> shouldPublishTransitionEventsProvider,
      Provider<EventAggregator> eventAggregatorProvider, Provider<Logger> loggerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.clientContextProvider = clientContextProvider;
    this.configProvider = configProvider;
    this.shouldPublishTransitionEventsProvider = shouldPublishTransitionEventsProvider;
    this.eventAggregatorProvider = eventAggregatorProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SegmentEventProcessorImpl get() {
    // With unscoped providers, two calls give two processors, each with its own aggregator and
    // scheduler instances.
    return new SegmentEventProcessorImpl(eventDaoProvider.get(), sessionIdProvider.get(), clientContextProvider.get(), configProvider.get(), shouldPublishTransitionEventsProvider.get(), eventAggregatorProvider.get(), loggerProvider.get(), schedulerProvider.get());
  }
}
