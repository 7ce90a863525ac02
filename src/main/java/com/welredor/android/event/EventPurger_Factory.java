/*
 * Creates an EventPurger from a user id provider and an event DAO, both fetched anew from their
 * providers on every get() call. The factory caches nothing, so scoping is decided by whatever
 * supplies the providers.
 */
package com.welredor.android.event;

import com.welredor.android.event.db.EventDao;
import com.welredor.android.identify.UserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventPurger_Factory implements Factory<EventPurger> {
  public final Provider<UserIdProvider> userIdProviderProvider;

  public final Provider<EventDao> eventDaoProvider;

  public EventPurger_Factory(Provider<UserIdProvider> userIdProviderProvider,
      Provider<EventDao> eventDaoProvider) {
    this.userIdProviderProvider = userIdProviderProvider;
    this.eventDaoProvider = eventDaoProvider;
  }

  @Override
  public EventPurger get() {
    // The user id is resolved before the DAO, following Java's left-to-right argument evaluation.
    return new EventPurger(userIdProviderProvider.get(), eventDaoProvider.get());
  }
}
