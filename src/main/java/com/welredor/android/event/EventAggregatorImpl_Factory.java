/*
 * Constructs an EventAggregatorImpl from an event DAO, a debug action recorder and a coroutine
 * Job, all fetched from providers at each get() call. The factory caches nothing, so whether
 * instances are shared across calls depends on how those providers are scoped.
 */
package com.welredor.android.event;

import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.event.db.EventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventAggregatorImpl_Factory implements Factory<EventAggregatorImpl> {
  public final Provider<EventDao> eventDaoProvider;

  public final Provider<DebugActionRecorder> debugActionRecorderProvider;

  /**
   * If this provider returns one shared Job, every aggregator built here is tied to that same Job.
   */
  public final Provider<Job> jobProvider;

  public EventAggregatorImpl_Factory(Provider<EventDao> eventDaoProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider, Provider<Job> jobProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.debugActionRecorderProvider = debugActionRecorderProvider;
    this.jobProvider = jobProvider;
  }

  @Override
  public EventAggregatorImpl get() {
    return new EventAggregatorImpl(eventDaoProvider.get(), debugActionRecorderProvider.get(), jobProvider.get());
  }
}
