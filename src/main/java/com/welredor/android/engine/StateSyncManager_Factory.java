/*
 * Holds one javax.inject Provider per StateSyncManager constructor argument and defers every
 * lookup to get(), so constructing the factory resolves nothing. Whoever builds the factory passes
 * the providers in, and get() asks each one for its value in constructor order, passing the
 * results straight through. Each field's type matches the manager's parameter at the same
 * position. Whether two managers share a dependency depends on each provider's own scoping, not on
 * this class.
 */
package com.welredor.android.engine;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.event.EventProcessor;
import com.welredor.android.event.SegmentEventProcessorImpl;
import com.welredor.android.event.SessionIdProvider;
import com.welredor.android.event.db.EventDao;
import com.welredor.android.identify.AliasPublisher;
import com.welredor.android.logging.Logger;
import com.welredor.android.lookalike.LookalikeDataProviderImpl;
import com.welredor.android.metrics.MetricTracker;
import com.welredor.android.network.NetworkConnectivityProvider;
import com.welredor.android.state.LegacyStateSynchroniserImpl;
import com.welredor.android.state.StateSynchroniserImpl;
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl;
import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl;
import com.welredor.queryengine.queries.QueryStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Each get() builds a new StateSyncManager from the current values of its twenty providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateSyncManager_Factory implements Factory<StateSyncManager> {
  /**
   * Supplies the subject of query states keyed by a string; if the provider returns a shared
   * instance, states published through it reach every subscriber of that same subject.
   */
  public final Provider<BehaviorSubject<Pair<String, QueryStates>>> queryStatesSubjectProvider;

  public final Provider<SessionIdProvider> sessionIdProviderProvider;

  public final Provider<ScriptProvider> scriptProviderProvider;

  public final Provider<ConfigProvider> configProviderProvider;

  /**
   * Both the current and the legacy synchroniser are supplied as concrete classes, so replacing
   * either with another implementation means changing this type and the manager's parameter
   * together.
   */
  public final Provider<StateSynchroniserImpl> stateSynchroniserProvider;

  public final Provider<LegacyStateSynchroniserImpl> legacyStateSynchroniserProvider;

  /**
   * Getting an EventProcessor constructs one if the provider is unscoped, and EventProcessor
   * subscribes to its event stream in its constructor.
   */
  public final Provider<EventProcessor> eventProcessorProvider;

  public final Provider<SegmentEventProcessorImpl> segmentEventProcessorProvider;

  public final Provider<LookalikeDataProviderImpl> lookalikeDataProviderProvider;

  public final Provider<ThirdPartyDataProcessorImpl> thirdPartyDataProcessorProvider;

  public final Provider<ThirdPartyDataEventProcessorImpl> thirdPartyDataEventProcessorProvider;

  public final Provider<EventDao> eventDaoProvider;

  public final Provider<AliasPublisher> aliasPublisherProvider;

  /**
   * Stores the last synchronised query states paired with a string key; the Pair here is
   * kotlin.Pair, because the manager's parameter is declared in Kotlin.
   */
  public final Provider<NamedRepositoryAdapter<Pair<String, QueryStates>>> internalQueryStatesProvider;

  /**
   * Stores the external state as a pair of strings, separate from the query state repository
   * above; the generic types keep the two from being swapped.
   */
  public final Provider<NamedRepositoryAdapter<Pair<String, String>>> externalStateProvider;

  public final Provider<NetworkConnectivityProvider> networkConnectivityProviderProvider;

  public final Provider<MetricTracker> metricTrackerProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * The field carries no qualifier, so which Scheduler arrives is decided by whoever constructs
   * this factory.
   */
  public final Provider<Scheduler> engineSchedulerProvider;

  public final Provider<StateSyncEngine> stateSyncEngineProvider;

  /**
   * Stores the providers without calling or checking them, so a null provider fails only when
   * get() first runs.
   */
  public StateSyncManager_Factory(Provider<BehaviorSubject<Pair<String, QueryStates>>> queryStatesSubjectProvider,
      Provider<SessionIdProvider> sessionIdProviderProvider,
      Provider<ScriptProvider> scriptProviderProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<StateSynchroniserImpl> stateSynchroniserProvider,
      Provider<LegacyStateSynchroniserImpl> legacyStateSynchroniserProvider,
      Provider<EventProcessor> eventProcessorProvider,
      Provider<SegmentEventProcessorImpl> segmentEventProcessorProvider,
      Provider<LookalikeDataProviderImpl> lookalikeDataProviderProvider,
      Provider<ThirdPartyDataProcessorImpl> thirdPartyDataProcessorProvider,
      Provider<ThirdPartyDataEventProcessorImpl> thirdPartyDataEventProcessorProvider,
      Provider<EventDao> eventDaoProvider,
      Provider<AliasPublisher> aliasPublisherProvider,
      Provider<NamedRepositoryAdapter<Pair<String, QueryStates>>> internalQueryStatesProvider,
      Provider<NamedRepositoryAdapter<Pair<String, String>>> externalStateProvider,
      Provider<NetworkConnectivityProvider> networkConnectivityProviderProvider,
      Provider<MetricTracker> metricTrackerProvider,
      Provider<Logger> loggerProvider,
      Provider<Scheduler> engineSchedulerProvider,
      Provider<StateSyncEngine> stateSyncEngineProvider) {
    this.queryStatesSubjectProvider = queryStatesSubjectProvider;
    this.sessionIdProviderProvider = sessionIdProviderProvider;
    this.scriptProviderProvider = scriptProviderProvider;
    this.configProviderProvider = configProviderProvider;
    this.stateSynchroniserProvider = stateSynchroniserProvider;
    this.legacyStateSynchroniserProvider = legacyStateSynchroniserProvider;
    this.eventProcessorProvider = eventProcessorProvider;
    this.segmentEventProcessorProvider = segmentEventProcessorProvider;
    this.lookalikeDataProviderProvider = lookalikeDataProviderProvider;
    this.thirdPartyDataProcessorProvider = thirdPartyDataProcessorProvider;
    this.thirdPartyDataEventProcessorProvider = thirdPartyDataEventProcessorProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.aliasPublisherProvider = aliasPublisherProvider;
    this.internalQueryStatesProvider = internalQueryStatesProvider;
    this.externalStateProvider = externalStateProvider;
    this.networkConnectivityProviderProvider = networkConnectivityProviderProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.engineSchedulerProvider = engineSchedulerProvider;
    this.stateSyncEngineProvider = stateSyncEngineProvider;
  }

  @Override
  public StateSyncManager get() {
    // Calls all twenty providers in argument order on every call, so an exception from any of them
    // aborts construction before a manager exists. With unscoped providers, two get() calls yield
    // two managers, each with its own fresh dependencies, including two separate engines.
    return new StateSyncManager(queryStatesSubjectProvider.get(), sessionIdProviderProvider.get(), scriptProviderProvider.get(), configProviderProvider.get(), stateSynchroniserProvider.get(), legacyStateSynchroniserProvider.get(), eventProcessorProvider.get(), segmentEventProcessorProvider.get(), lookalikeDataProviderProvider.get(), thirdPartyDataProcessorProvider.get(), thirdPartyDataEventProcessorProvider.get(), eventDaoProvider.get(), aliasPublisherProvider.get(), internalQueryStatesProvider.get(), externalStateProvider.get(), networkConnectivityProviderProvider.get(), metricTrackerProvider.get(), loggerProvider.get(), engineSchedulerProvider.get(), stateSyncEngineProvider.get());
  }
}
