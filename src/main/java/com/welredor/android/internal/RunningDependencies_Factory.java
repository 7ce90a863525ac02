/*
 * Assembles a RunningDependencies object from networking (Retrofit and Moshi), configuration,
 * storage, logging, coroutine, event, metric, identity, error-reporting and third-party data usage
 * components. The constructor only records where each component comes from. Every get() call then
 * pulls one value from each stored provider and builds a NoOpClmProvider and an
 * ActivationSegmentsMapper directly with their no-argument constructors. All 31 values go by
 * position into RunningDependencies' constructor, so the argument order in get() must match that
 * constructor's parameters exactly.
 */
package com.welredor.android.internal;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.EventTrackerImpl_Factory;
import com.welredor.android.activations.ActivationSegmentsMapper;
import com.welredor.android.activations.ActivationSegmentsMapper_Factory;
import com.welredor.android.classificationmodels.NoOpClmProvider;
import com.welredor.android.classificationmodels.NoOpClmProvider_Factory;
import com.welredor.android.common.Repository;
import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.context.ClientContextRecorder;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.engine.EngineManager;
import com.welredor.android.engine.FetchingScriptProvider;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.ContextualInformationProvider;
import com.welredor.android.event.EventAggregator;
import com.welredor.android.event.EventPublisher;
import com.welredor.android.event.EventPublisher_Factory;
import com.welredor.android.event.EventPurger;
import com.welredor.android.event.EventPurger_Factory;
import com.welredor.android.event.ProcessedEventHandler;
import com.welredor.android.event.SessionIdProviderImpl;
import com.welredor.android.identify.AliasExpiryHandler;
import com.welredor.android.identify.AliasExpiryHandler_Factory;
import com.welredor.android.identify.UserIdStorage;
import com.welredor.android.internal.errorreporting.ErrorPublisher;
import com.welredor.android.internal.errorreporting.ErrorPublisher_Factory;
import com.welredor.android.logging.Logger;
import com.welredor.android.lookalike.LookalikeDataProviderImpl;
import com.welredor.android.metrics.MetricPublisher;
import com.welredor.android.metrics.MetricPublisher_Factory;
import com.welredor.android.metrics.MetricTrackerImpl;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder_Factory;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RunningDependencies_Factory implements Factory<RunningDependencies> {
  // This value is the first argument and the first provider called, so a failure to obtain
  // Retrofit stops get() before any other dependency is requested.
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<ConfigProvider> configProviderProvider;

  public final Provider<Repository> repositoryProvider;

  public final Provider<WelredorDb> dbProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<ClientContextProvider> clientContextProviderProvider;

  public final Provider<ClientContextRecorder> clientContextRecorderProvider;

  public final Provider<DebugActionRecorder> debugActionRecorderProvider;

  // This is the eleventh argument. The inline NoOpClmProvider comes straight after it, in the
  // twelfth position.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // Filled from ThirdPartyDataUsageRecorder_Factory but declared as a Provider, so get() relies
  // only on the Provider interface.
  public final Provider<ThirdPartyDataUsageRecorder> thirdPartyDataUsageRecorderProvider;

  // Filled from ThirdPartyDataUsagePublisher_Factory and, like the recorder field above, used only
  // through Provider.get().
  public final Provider<ThirdPartyDataUsagePublisher> thirdPartyDataUsagePublisherProvider;

  // Typed to the concrete SessionIdProviderImpl class, so RunningDependencies receives that
  // implementation and not an interface.
  public final Provider<SessionIdProviderImpl> sessionIdProviderProvider;

  public final Provider<MetricTrackerImpl> metricTrackerProvider;

  public final Provider<ProcessedEventHandler> processedEventHandlerProvider;

  public final Provider<EngineManager> engineManagerProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<EventTrackerImpl> eventTrackerProvider;

  public final Provider<EventPublisher> eventPublisherProvider;

  public final Provider<MetricPublisher> metricPublisherProvider;

  // Filled from AliasExpiryHandler_Factory, whose get() always constructs a new handler. As a
  // result, each RunningDependencies built here gets its own AliasExpiryHandler, made from that
  // factory's DAO, logger and time-function providers.
  public final Provider<AliasExpiryHandler> aliasExpiryHandlerProvider;

  public final Provider<EventPurger> eventPurgerProvider;

  public final Provider<FetchingScriptProvider> fetchingScriptProviderProvider;

  public final Provider<LookalikeDataProviderImpl> lookalikeDataProviderProvider;

  public final Provider<ErrorPublisher> errorPublisherProvider;

  // UserIdStorage arrives here as a javax.inject.Provider, while AliasPublisher_Factory receives
  // it as a dagger.internal.Provider. Both are read through get().
  public final Provider<UserIdStorage> userIdStorageProvider;

  public final Provider<EventAggregator> eventAggregatorProvider;

  public final Provider<ContextualInformationProvider> contextualInformationProviderProvider;

  // The parameters follow the order of RunningDependencies' constructor. Eight of them are
  // concrete factory classes: the event tracker, event publisher, metric publisher, alias expiry
  // handler, event purger, error publisher and the two third-party usage factories. These are
  // assigned to Provider fields, which compiles because each one implements Provider.
  public RunningDependencies_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider, Provider<ConfigProvider> configProviderProvider,
      Provider<Repository> repositoryProvider, Provider<WelredorDb> dbProvider,
      Provider<Logger> loggerProvider, Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ClientContextProvider> clientContextProviderProvider,
      Provider<ClientContextRecorder> clientContextRecorderProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      NoOpClmProvider_Factory classificationModelProvider,
      ThirdPartyDataUsageRecorder_Factory thirdPartyDataUsageRecorderProvider,
      ThirdPartyDataUsagePublisher_Factory thirdPartyDataUsagePublisherProvider,
      Provider<SessionIdProviderImpl> sessionIdProviderProvider,
      Provider<MetricTrackerImpl> metricTrackerProvider,
      Provider<ProcessedEventHandler> processedEventHandlerProvider,
      Provider<EngineManager> engineManagerProvider,
      Provider<ErrorReporter> errorReporterProvider, EventTrackerImpl_Factory eventTrackerProvider,
      EventPublisher_Factory eventPublisherProvider,
      MetricPublisher_Factory metricPublisherProvider, AliasExpiryHandler_Factory aliasExpiryHandlerProvider,
      EventPurger_Factory eventPurgerProvider,
      Provider<FetchingScriptProvider> fetchingScriptProviderProvider,
      Provider<LookalikeDataProviderImpl> lookalikeDataProviderProvider,
      ErrorPublisher_Factory errorPublisherProvider, Provider<UserIdStorage> userIdStorageProvider,
      Provider<EventAggregator> eventAggregatorProvider,
      Provider<ContextualInformationProvider> contextualInformationProviderProvider,
      ActivationSegmentsMapper_Factory activationSegmentsMapperProvider) {
    // These lines are plain assignments and call no provider. An error inside any dependency
    // therefore appears only when get() runs, not when this factory is built.
    this.retrofitProvider = retrofitProvider;
    this.moshiProvider = moshiProvider;
    this.configProviderProvider = configProviderProvider;
    this.repositoryProvider = repositoryProvider;
    this.dbProvider = dbProvider;
    this.loggerProvider = loggerProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.clientContextProviderProvider = clientContextProviderProvider;
    this.clientContextRecorderProvider = clientContextRecorderProvider;
    this.debugActionRecorderProvider = debugActionRecorderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.thirdPartyDataUsageRecorderProvider = thirdPartyDataUsageRecorderProvider;
    this.thirdPartyDataUsagePublisherProvider = thirdPartyDataUsagePublisherProvider;
    this.sessionIdProviderProvider = sessionIdProviderProvider;
    this.metricTrackerProvider = metricTrackerProvider;
    this.processedEventHandlerProvider = processedEventHandlerProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.eventPublisherProvider = eventPublisherProvider;
    this.metricPublisherProvider = metricPublisherProvider;
    this.aliasExpiryHandlerProvider = aliasExpiryHandlerProvider;
    this.eventPurgerProvider = eventPurgerProvider;
    this.fetchingScriptProviderProvider = fetchingScriptProviderProvider;
    this.lookalikeDataProviderProvider = lookalikeDataProviderProvider;
    this.errorPublisherProvider = errorPublisherProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.eventAggregatorProvider = eventAggregatorProvider;
    this.contextualInformationProviderProvider = contextualInformationProviderProvider;
  }

  // Each call asks every stored provider once, in argument order, starting with retrofitProvider
  // and ending with contextualInformationProviderProvider. For example, if dbProvider throws, the
  // 24 providers after it are never called and nothing is returned. Whether two
  // RunningDependencies share a component is decided by each provider, not by this method.
  @Override
  public RunningDependencies get() {
    // The twelfth and last arguments are made here with new NoOpClmProvider() and new
    // ActivationSegmentsMapper(). Every RunningDependencies therefore receives its own pair of
    // these objects instead of one obtained from a provider.
    return new RunningDependencies(retrofitProvider.get(), moshiProvider.get(), configProviderProvider.get(), repositoryProvider.get(), dbProvider.get(), loggerProvider.get(), networkErrorHandlerProvider.get(), clientContextProviderProvider.get(), clientContextRecorderProvider.get(), debugActionRecorderProvider.get(), coroutineScopeProvider.get(), new NoOpClmProvider(), thirdPartyDataUsageRecorderProvider.get(), thirdPartyDataUsagePublisherProvider.get(), sessionIdProviderProvider.get(), metricTrackerProvider.get(), processedEventHandlerProvider.get(), engineManagerProvider.get(), errorReporterProvider.get(), eventTrackerProvider.get(), eventPublisherProvider.get(), metricPublisherProvider.get(), aliasExpiryHandlerProvider.get(), eventPurgerProvider.get(), fetchingScriptProviderProvider.get(), lookalikeDataProviderProvider.get(), errorPublisherProvider.get(), userIdStorageProvider.get(), eventAggregatorProvider.get(), contextualInformationProviderProvider.get(), new ActivationSegmentsMapper());
  }
}
