/*
 * Builds a ProcessedEventHandlerImpl from a logger, an Observable and an event DAO, reading each
 * provider on every get() call.
 */
package com.welredor.android.event;

import com.welredor.android.event.db.EventDao;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProcessedEventHandlerImpl_Factory implements Factory<ProcessedEventHandlerImpl> {
  public final Provider<Logger> loggerProvider;

  public final dagger.internal.Provider observableProvider;

  public final Provider<EventDao> eventDaoProvider;

  /**
   * The observable provider is first here but second in get(), so wiring code must pass arguments
   * in this constructor's order.
   */
  public ProcessedEventHandlerImpl_Factory(
      dagger.internal.Provider observableProvider,
      Provider<Logger> loggerProvider, Provider<EventDao> eventDaoProvider) {
    this.loggerProvider = loggerProvider;
    this.observableProvider = observableProvider;
    this.eventDaoProvider = eventDaoProvider;
  }

  @Override
  public ProcessedEventHandlerImpl get() {
    // The raw observable provider's value is cast to Observable; a value of any other type throws
    // ClassCastException.
    return new ProcessedEventHandlerImpl(loggerProvider.get(), (Observable) observableProvider.get(), eventDaoProvider.get());
  }
}
