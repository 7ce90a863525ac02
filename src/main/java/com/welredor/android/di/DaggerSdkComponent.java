/*
 * Builds the SDK's object graph with Dagger. A Builder collects the three required modules, and
 * build() hands them to SdkComponentImpl. Its constructor wires one provider per binding, each
 * holding the providers of its dependencies, and creates none of the objects yet. Most bindings
 * are wrapped so that the first get() creates the instance and later calls return it again. That
 * is how the event, state-sync, metric and config pipelines come to share one database, config
 * provider, error reporter and network error handler. inject(Sdk) then copies a fixed set of these
 * values into an Sdk, builds a few small helpers directly and puts RunningDependencies behind a
 * Lazy.
 */
package com.welredor.android.di;

import com.welredor.android.EventTrackerImpl_Factory;
import com.welredor.android.JitterDistributor;
import com.welredor.android.activations.ActivationSegmentsMapper_Factory;
import com.welredor.android.classificationmodels.NoOpClmProvider_Factory;
import com.welredor.android.common.Repository;
import com.welredor.android.common.UserAgentProviderImpl_Factory;
import com.welredor.android.common.room.WelredorDb;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.config.ConfigProviderImpl;
import com.welredor.android.config.ConfigProviderImpl_Factory;
import com.welredor.android.config.ConfigRepository_Factory;
import com.welredor.android.config.FetchingConfigProvider;
import com.welredor.android.config.FetchingConfigProvider_Factory;
import com.welredor.android.config.SdkEnabledProvider;
import com.welredor.android.context.ClientContextProvider;
import com.welredor.android.context.ClientContextProviderImpl_Factory;
import com.welredor.android.context.PlatformProviderImpl_Factory;
import com.welredor.android.debug.DebugActionProvider;
import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.debug.NoOpDebugAction_Factory;
import com.welredor.android.debug.QueueingDebugAction_Factory;
import com.welredor.android.engine.DeviceIdProviderImpl_Factory;
import com.welredor.android.engine.FetchingScriptProvider_Factory;
import com.welredor.android.engine.ScriptProviderImpl_Factory;
import com.welredor.android.engine.StateSyncManager_Factory;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.event.ContextualInformationProviderImpl_Factory;
import com.welredor.android.event.EnrichmentSourceProvider_Factory;
import com.welredor.android.event.EventAggregatorImpl_Factory;
import com.welredor.android.event.EventEnricherImpl_Factory;
import com.welredor.android.event.EventProcessor_Factory;
import com.welredor.android.event.EventPublisher_Factory;
import com.welredor.android.event.EventPurger_Factory;
import com.welredor.android.event.GeoInformationProviderImpl_Factory;
import com.welredor.android.event.ProcessedEventHandlerImpl_Factory;
import com.welredor.android.event.SegmentEventProcessorImpl_Factory;
import com.welredor.android.event.SessionIdProviderImpl_Factory;
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl_Factory;
import com.welredor.android.event.WatsonInformationProviderImpl_Factory;
import com.welredor.android.event.api.model.ContextualInformationMapper_Factory;
import com.welredor.android.event.api.model.ContextualInformationRequestMapper_Factory;
import com.welredor.android.identify.AliasExpiryHandler_Factory;
import com.welredor.android.identify.AliasPublisher_Factory;
import com.welredor.android.identify.FetchingUserIdProviderImpl;
import com.welredor.android.identify.FetchingUserIdProviderImpl_Factory;
import com.welredor.android.identify.UserIdProviderImpl_Factory;
import com.welredor.android.internal.RunningDependencies_Factory;
import com.welredor.android.internal.Sdk;
import com.welredor.android.internal.errorreporting.ErrorPublisher_Factory;
import com.welredor.android.internal.errorreporting.ErrorRecorderImpl_Factory;
import com.welredor.android.internal.errorreporting.ErrorReporterImpl_Factory;
import com.welredor.android.jitter.JitterEndTimeProducer;
import com.welredor.android.logging.Logger;
import com.welredor.android.lookalike.LookalikeDataProviderImpl_Factory;
import com.welredor.android.metrics.DefaultMetricUpdater;
import com.welredor.android.metrics.DefaultMetricUpdater_Factory;
import com.welredor.android.metrics.MetricPublisher_Factory;
import com.welredor.android.network.DelayRequestInterceptor_Factory;
import com.welredor.android.network.NetworkConnectivityProviderImpl_Factory;
import com.welredor.android.network.NetworkErrorHandler;
import com.welredor.android.network.NetworkErrorHandlerImpl_Factory;
import com.welredor.android.rhinoengine.NativeStateSyncEngine_Factory;
import com.welredor.android.state.LegacyStateSynchroniserImpl_Factory;
import com.welredor.android.state.StateSynchroniserImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher_Factory;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder_Factory;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

/**
 * Entry point for callers: they get a Builder from builder(), set all three modules and call
 * build(). The class itself holds no state.
 */
@DaggerGenerated
public final class DaggerSdkComponent {

  /**
   * Mutable holder for the modules. Each setter returns the same Builder so calls can be chained,
   * and calling a setter twice keeps only the last module passed.
   */
  public static final class Builder {
    /**
     * These fields are public, so code can assign them directly and skip the setters' null checks.
     * build() still rejects any field that is left null.
     */
    public SdkModule sdkModule;

    public NetworkModule networkModule;

    public ActionRecorderModule actionRecorderModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException here on a null module, so the mistake
     * surfaces at the setter rather than later at build().
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * The network module supplies Moshi, the HTTP cache, both base URLs, the jitter distributor,
     * the shared repository, the API bindings and the metric tracker used below.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * This module receives the overlay-build flag and both debug actions when the recorder and
     * provider bindings are created in the constructor.
     */
    public Builder actionRecorderModule(ActionRecorderModule actionRecorderModule) {
      this.actionRecorderModule = Preconditions.checkNotNull(actionRecorderModule);
      return this;
    }

    /**
     * All three modules are mandatory. checkBuilderRequirement throws IllegalStateException for
     * the first missing one, checked in the order sdk, network, action recorder. Every call
     * constructs a new SdkComponentImpl, so calling build() twice gives two independent graphs
     * whose scoped objects are not shared.
     */
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(actionRecorderModule, ActionRecorderModule.class);
      return new SdkComponentImpl(sdkModule, networkModule, actionRecorderModule);
    }
  }

  /**
   * Returns a fresh Builder with every module unset; build() fails until all three setters have
   * been called or the fields assigned.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider field per binding and implements inject(Sdk). All scoped instances live
   * inside the DoubleCheck wrappers, so they are shared only among consumers of this one component
   * instance.
   */
  public static final class SdkComponentImpl implements SdkComponent {
    public final SdkModule sdkModule;

    public final Provider parentCoroutineScope;

    public final Provider isOverlayBuild;

    /**
     * A bare factory, so sdkModule is asked for the time function on each get(). It reaches the
     * debug actions, error recording and reporting, connectivity, sessions, state sync, geo
     * information, alias expiry and the delay interceptor.
     */
    public final SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory currentTimeFunc;

    public final Provider queueingDebugAction;

    public final Provider noOpDebugAction;

    public final Provider shouldUseDebugActionType;

    /**
     * The one debug action recorder of this component. It is handed to the event aggregator, alias
     * and event publishers and RunningDependencies, and is injected into Sdk.
     */
    public final Provider actionRecorder;

    public final Provider context;

    public final Provider workspaceId;

    /**
     * One database per component. The error, event, metric, third-party-data and alias DAOs are
     * all taken from it, so the first DAO lookup also creates the scoped workspaceId and context.
     */
    public final Provider database;

    public final DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory errorDao;

    /**
     * A single scoped ConfigProviderImpl serves most bindings as their config source, and
     * FetchingConfigProvider also receives it. In inject it fills internalConfigProvider and is
     * also the config handed to JitterEndTimeProducer.
     */
    public final Provider configProvider;

    public final Provider errorRecorder;

    public final Provider userIdProvider;

    public final Provider scriptProvider;

    public final Provider platformProvider;

    public final Provider packageName;

    public final Provider appVersionName;

    public final Provider manufacturer;

    public final Provider buildType;

    public final Provider logger;

    public final Provider job;

    /**
     * Not cached in this component: the module method runs on every get(), and each call receives
     * the same scoped job, which comes from parentCoroutineScope. The error reporter and the alias
     * and event publishers receive it.
     */
    public final CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory mainCoroutineScope;

    public final Provider ioDispatcher;

    public final Provider errorReporter;

    public final Provider jitterSubject;

    /**
     * A shared singleton subject; in the wiring below only networkConnectivityProvider receives
     * it.
     */
    public final Provider networkStatusSubject;

    public final Provider networkConnectivityProvider;

    public final Provider moshi;

    public final Provider errorAdapter;

    public final Provider networkErrorHandler;

    public final Provider jitterDistributor;

    public final Provider actionProvider;

    public final Provider sdkVersion;

    public final Provider repository;

    public final Provider userAgentProvider;

    public final Provider clientContextProvider;

    public final Provider cache;

    /**
     * One subject from sdkModule, shared by the metric tracker through metricTrackerQueryStates,
     * by the third-party data usage recorder and by StateSyncManager, so all three hold the same
     * instance.
     */
    public final Provider queryStatesSubject;

    public final MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory metricTrackerQueryStates;

    /**
     * Scoped repository built from repository, moshi and errorReporter. Each feature repository
     * below (last activity, session id, last sent, external and migrated state, device id, user
     * id, lookalike, third-party data, internal query states, script) is derived from this one
     * instance.
     */
    public final Provider sdkRepository;

    public final Provider metricTrackerRepository;

    public final Provider eventDao;

    /**
     * The metric, error, third-party-data and alias DAOs are unscoped and are fetched from the
     * database on each get(), whereas eventDao is scoped and shared.
     */
    public final DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory metricDao;

    public final Provider randomNumberGenerator;

    public final SdkModule_ProvideDate$core_productionNormalReleaseFactory date;

    public final Provider deviceArchitecture;

    public final Provider metricTrackerImpl;

    /**
     * Wraps metricTrackerImpl. Most consumers receive metricTracker, while RunningDependencies is
     * handed metricTrackerImpl directly.
     */
    public final Provider metricTracker;

    public final Provider baseUrl;

    public final Provider cdnBaseUrl;

    public final DelayRequestInterceptor_Factory delayRequestInterceptor;

    public final NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory defaultHeadersInterceptor;

    public final Provider api;

    public final DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory tpdDao;

    public final ThirdPartyDataUsageRecorder_Factory thirdPartyDataUsageRecorder;

    public final Provider thirdPartyDataApi;

    public final ThirdPartyDataUsagePublisher_Factory thirdPartyDataUsagePublisher;

    public final Provider lastActivityTimestampRepository;

    public final Provider sessionIdRepository;

    /**
     * Bare factory feeding the session id, device id and fetching user id providers; sdkModule is
     * asked for a UUID source on each get().
     */
    public final SdkModule_ProvideUuidFactory uuidProvider;

    public final Provider sessionIdProvider;

    public final Provider eventAggregator;

    public final Provider eventSource;

    /**
     * Built by a different NetworkModule method with exactly the same arguments as api. Only the
     * two EventTrackerModule APIs use it; every other API binding uses api.
     */
    public final Provider cachedApi;

    public final Provider contextualInformationApi;

    public final Provider contextualInformationProvider;

    public final Provider eventProcessor;

    public final Provider processedEvents;

    public final Provider processedEventHandler;

    public final Provider lastSentStateRepository;

    public final Provider externalStateRepository;

    public final Provider deviceIdRepository;

    /**
     * Not wrapped, so every get() constructs a new DeviceIdProviderImpl. All of them read the one
     * scoped deviceIdRepository, which keeps the device id consistent across the two state
     * synchronisers.
     */
    public final DeviceIdProviderImpl_Factory deviceIdProvider;

    public final Provider queryStateApi;

    public final Provider stateSynchroniser;

    public final Provider migratedStateRepository;

    public final Provider legacyStateSynchroniser;

    public final ShouldPublishTransitionEventsProviderImpl_Factory shouldPublishTransitionEventsProvider;

    public final Provider segmentEventScheduler;

    public final Provider segmentEventProcessor;

    /**
     * Used by the lookalike data API and the config API. The script API instead goes through
     * cdnRetrofitBuilder and retrofit.
     */
    public final Provider cdnRetrofit;

    public final Provider lookalikeDataApi;

    public final Provider lookalikeDataRepository;

    public final Provider lookalikeDataProvider;

    public final Provider audienceMatchingApi;

    public final Provider thirdPartyDataRepository;

    public final Provider thirdPartyDataProvider;

    public final Provider thirdPartyDataEventProcessor;

    public final DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory aliasDao;

    public final Provider thirdPartyDataProcessor;

    public final Provider identityApi;

    public final Provider userIdRepository;

    public final Provider fetchingUserIdProvider;

    public final AliasPublisher_Factory aliasPublisher;

    public final Provider internalQueryStatesRepository;

    public final Provider engineScheduler;

    public final Provider engineTracker;

    public final Provider nativeStateSyncEngine;

    public final Provider stateSyncManager;

    public final Provider eventApi;

    public final Provider geoInformationProvider;

    public final Provider watsonApi;

    public final Provider watsonInformationProvider;

    public final Provider eventEnricher;

    /**
     * The factory-typed tracker, publisher, expiry and purger fields are unscoped. They are handed
     * only to RunningDependencies, which decides when and how often they are obtained.
     */
    public final EventTrackerImpl_Factory eventTracker;

    public final EventPublisher_Factory eventPublisher;

    public final Provider metricApi;

    public final Provider enableMetricDateTime;

    public final MetricPublisher_Factory metricPublisher;

    public final AliasExpiryHandler_Factory aliasExpiryHandler;

    public final EventPurger_Factory eventPurger;

    public final Provider stateSyncScriptRepository;

    /**
     * This field and the next are scoped wrappers that only fetchingScriptProvider consumes.
     */
    public final Provider lazyRepository;

    public final Provider lazyNetworkErrorHandler;

    public final Provider cdnRetrofitBuilder;

    public final Provider retrofit;

    public final Provider scriptApi;

    public final Provider endpoint;

    public final Provider fetchingScriptProvider;

    public final Provider errorApi;

    public final ErrorPublisher_Factory errorPublisher;

    /**
     * Kept as a bare factory. inject wraps it in a Lazy, so this whole graph is built on first
     * demand rather than at injection.
     */
    public final RunningDependencies_Factory runningDependencies;

    public final Provider configApi;

    public final Provider organisationId;

    public final Provider configRepository;

    public final Provider configRepositoryAdapter;

    public final Provider fetchingConfigProvider;

    /**
     * Assigns every provider in dependency order. Each factory captures earlier fields by
     * reference, so a binding must be assigned after everything it takes, and Java rejects reading
     * a blank final field before it is assigned. No SDK object is created by this constructor.
     */
    public SdkComponentImpl(SdkModule sdkModuleParam, NetworkModule networkModuleParam,
        ActionRecorderModule actionRecorderModuleParam) {
      this.sdkModule = sdkModuleParam;
      // Some bindings are wrapped with DoubleCheck.provider and others, such as currentTimeFunc,
      // errorDao, metricDao, tpdDao and the factory-typed fields, are stored as bare factories.
      // Changing which form a field uses changes how every consumer that receives it obtains its
      // value, so do it with care.
      this.parentCoroutineScope = DoubleCheck.provider(CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory.InstanceHolder.INSTANCE);
      // isOverlayBuild feeds both queueingDebugAction and shouldUseDebugActionType, so both read
      // the same scoped flag.
      this.isOverlayBuild = DoubleCheck.provider(new ActionRecorderModule_ProvideIsOverlayBuild$core_productionNormalReleaseFactory(actionRecorderModuleParam));
      this.currentTimeFunc = new SdkModule_ProvideCurrentTimeFunc$core_productionNormalReleaseFactory(sdkModuleParam);
      this.queueingDebugAction = DoubleCheck.provider(new QueueingDebugAction_Factory(isOverlayBuild, currentTimeFunc));
      this.noOpDebugAction = DoubleCheck.provider(NoOpDebugAction_Factory.create());
      this.shouldUseDebugActionType = DoubleCheck.provider(new ActionRecorderModule_ProvideShouldUseDebugActionType$core_productionNormalReleaseFactory(actionRecorderModuleParam, isOverlayBuild));
      // actionRecorder and, further down, actionProvider receive the same three inputs through
      // different module methods. Because those inputs are scoped, both see the same queueing and
      // no-op action instances.
      this.actionRecorder = DoubleCheck.provider(new ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory(actionRecorderModuleParam, queueingDebugAction, noOpDebugAction, shouldUseDebugActionType));
      this.context = DoubleCheck.provider(new SdkModule_ProvidesContextFactory(sdkModuleParam));
      this.workspaceId = DoubleCheck.provider(new SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory(sdkModuleParam));
      // The database depends on workspaceId and context, which must already be assigned for the
      // DAO factories below to reference it.
      this.database = DoubleCheck.provider(new DatabaseModule_ProvideDatabase$core_productionNormalReleaseFactory(workspaceId, context));
      this.errorDao = new DatabaseModule_ProvideErrorDao$core_productionNormalReleaseFactory(database);
      this.configProvider = DoubleCheck.provider(ConfigProviderImpl_Factory.create());
      // The error recorder combines errorDao, the shared config provider and the time function. It
      // sits at the start of the chain that errorReporter builds on.
      this.errorRecorder = DoubleCheck.provider(new ErrorRecorderImpl_Factory(errorDao, configProvider, currentTimeFunc));
      this.userIdProvider = DoubleCheck.provider(UserIdProviderImpl_Factory.create());
      this.scriptProvider = DoubleCheck.provider(ScriptProviderImpl_Factory.create());
      this.platformProvider = DoubleCheck.provider(new PlatformProviderImpl_Factory(context));
      this.packageName = DoubleCheck.provider(new SdkModule_ProvidePackageNameFactory(sdkModuleParam));
      this.appVersionName = DoubleCheck.provider(new SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory(sdkModuleParam, packageName));
      this.manufacturer = DoubleCheck.provider(new SdkModule_ProvideManufacturerFactory(sdkModuleParam));
      this.buildType = DoubleCheck.provider(new SdkModule_ProvideBuildTypeFactory(sdkModuleParam));
      this.logger = DoubleCheck.provider(ConfigurationProviderModule_ProvideLogger$core_productionNormalReleaseFactory.InstanceHolder.INSTANCE);
      this.job = DoubleCheck.provider(new CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory(parentCoroutineScope));
      this.mainCoroutineScope = new CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory(job);
      this.ioDispatcher = DoubleCheck.provider(CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory.InstanceHolder.INSTANCE);
      // errorReporter takes twelve inputs, including errorRecorder and therefore the database. It
      // must be assigned before the connectivity provider, the network error handler and the many
      // later bindings that report errors.
      this.errorReporter = DoubleCheck.provider(new ErrorReporterImpl_Factory(errorRecorder, userIdProvider, scriptProvider, platformProvider, packageName, appVersionName, manufacturer, buildType, logger, mainCoroutineScope, ioDispatcher, currentTimeFunc));
      this.jitterSubject = DoubleCheck.provider(new SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory(sdkModuleParam));
      this.networkStatusSubject = DoubleCheck.provider(SdkModule_ProvideNetworkStatusSubject$core_productionNormalReleaseFactory.InstanceHolder.INSTANCE);
      // Connectivity combines context, errorReporter, the time function and networkStatusSubject.
      // Both the network error handler and StateSyncManager depend on it.
      this.networkConnectivityProvider = DoubleCheck.provider(new NetworkConnectivityProviderImpl_Factory(context, errorReporter, currentTimeFunc, networkStatusSubject));
      this.moshi = DoubleCheck.provider(new NetworkModule_ProvideMoshi$core_productionNormalReleaseFactory(networkModuleParam));
      this.errorAdapter = DoubleCheck.provider(new ConfigurationProviderModule_ProvideErrorAdapter$core_productionNormalReleaseFactory(moshi));
      // The network error handler builds on connectivity, an error adapter made from moshi, the
      // logger and errorReporter. Almost every API consumer below, and inject, receives this one
      // instance.
      this.networkErrorHandler = DoubleCheck.provider(new NetworkErrorHandlerImpl_Factory(networkConnectivityProvider, errorAdapter, logger, errorReporter));
      this.jitterDistributor = DoubleCheck.provider(new NetworkModule_ProvideJitterDistributor$core_productionNormalReleaseFactory(networkModuleParam));
      this.actionProvider = DoubleCheck.provider(new ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory(actionRecorderModuleParam, queueingDebugAction, noOpDebugAction, shouldUseDebugActionType));
      this.sdkVersion = DoubleCheck.provider(new SdkModule_ProvideSdkVersionFactory(sdkModuleParam));
      this.repository = DoubleCheck.provider(new NetworkModule_ProvideRepository$core_productionNormalReleaseFactory(networkModuleParam, context, moshi));
      this.userAgentProvider = DoubleCheck.provider(new UserAgentProviderImpl_Factory(platformProvider));
      this.clientContextProvider = DoubleCheck.provider(new ClientContextProviderImpl_Factory(userAgentProvider, platformProvider));
      this.cache = DoubleCheck.provider(new NetworkModule_ProvideCache$core_productionNormalReleaseFactory(networkModuleParam, context));
      this.queryStatesSubject = DoubleCheck.provider(new SdkModule_ProvideQueryStatesSubjectFactory(sdkModuleParam));
      this.metricTrackerQueryStates = new MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory(queryStatesSubject);
      // The shared repository needs errorReporter and moshi, so it can only be assigned after
      // both.
      this.sdkRepository = DoubleCheck.provider(new SdkModule_ProvideRepositoryFactory$core_productionNormalReleaseFactory(sdkModuleParam, repository, moshi, errorReporter));
      this.metricTrackerRepository = DoubleCheck.provider(new MetricTrackerModule_ProvideRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.eventDao = DoubleCheck.provider(new DatabaseModule_ProvideEventDao$core_productionNormalReleaseFactory(database));
      this.metricDao = new DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory(database);
      this.randomNumberGenerator = DoubleCheck.provider(MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory.InstanceHolder.INSTANCE);
      this.date = new SdkModule_ProvideDate$core_productionNormalReleaseFactory(sdkModuleParam);
      this.deviceArchitecture = DoubleCheck.provider(new SdkModule_ProvideDeviceArchitectureFactory(sdkModuleParam));
      // The metric tracker implementation takes thirteen inputs.
      // DefaultMetricUpdater_Factory.create() is passed inline, so no field of this component
      // holds that updater factory.
      this.metricTrackerImpl = DoubleCheck.provider(new NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory(networkModuleParam, metricTrackerQueryStates, configProvider, userIdProvider, metricTrackerRepository, eventDao, metricDao, clientContextProvider, errorReporter, DefaultMetricUpdater_Factory.create(), randomNumberGenerator, date, deviceArchitecture));
      this.metricTracker = DoubleCheck.provider(new NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory(networkModuleParam, metricTrackerImpl));
      this.baseUrl = DoubleCheck.provider(new NetworkModule_ProvidesBaseUrlFactory(networkModuleParam));
      this.cdnBaseUrl = DoubleCheck.provider(new NetworkModule_ProvidesCdnBaseUrlFactory(networkModuleParam));
      // The delay interceptor reads jitterSubject and the time function. It is passed to api,
      // cachedApi, cdnRetrofit and cdnRetrofitBuilder, so all HTTP clients built from them receive
      // it.
      this.delayRequestInterceptor = new DelayRequestInterceptor_Factory(jitterSubject, currentTimeFunc);
      this.defaultHeadersInterceptor = new NetworkModule_ProvideDefaultHeadersInterceptor$core_productionNormalReleaseFactory(networkModuleParam, userAgentProvider, platformProvider, context);
      // api depends on metricTracker, so the metric tracker chain must be complete before any API
      // binding derived from api.
      this.api = DoubleCheck.provider(new NetworkModule_ProvideApi$core_productionNormalReleaseFactory(networkModuleParam, moshi, cache, metricTracker, baseUrl, cdnBaseUrl, delayRequestInterceptor, defaultHeadersInterceptor));
      this.tpdDao = new DatabaseModule_ProvideTpdDao$core_productionNormalReleaseFactory(database);
      this.thirdPartyDataUsageRecorder = new ThirdPartyDataUsageRecorder_Factory(queryStatesSubject, configProvider, errorReporter, tpdDao, logger, date);
      this.thirdPartyDataApi = DoubleCheck.provider(new ThirdPartyDataModule_ProvideThirdPartyDataApi$core_productionNormalReleaseFactory(api));
      this.thirdPartyDataUsagePublisher = new ThirdPartyDataUsagePublisher_Factory(thirdPartyDataApi, tpdDao, networkConnectivityProvider, networkErrorHandler, logger);
      this.lastActivityTimestampRepository = DoubleCheck.provider(new SessionIdModule_ProvideLastActivityTimestampRepositoryRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.sessionIdRepository = DoubleCheck.provider(new SessionIdModule_ProvideSessionIdRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.uuidProvider = new SdkModule_ProvideUuidFactory(sdkModuleParam);
      this.sessionIdProvider = DoubleCheck.provider(new SessionIdProviderImpl_Factory(lastActivityTimestampRepository, sessionIdRepository, userIdProvider, configProvider, logger, uuidProvider, currentTimeFunc));
      // The event aggregator receives eventDao, actionRecorder and the scoped job, the same job
      // that backs mainCoroutineScope.
      this.eventAggregator = DoubleCheck.provider(new EventAggregatorImpl_Factory(eventDao, actionRecorder, job));
      this.eventSource = DoubleCheck.provider(new StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory(eventAggregator));
      this.cachedApi = DoubleCheck.provider(new NetworkModule_ProvideCachedApi$core_productionNormalReleaseFactory(networkModuleParam, moshi, cache, metricTracker, baseUrl, cdnBaseUrl, delayRequestInterceptor, defaultHeadersInterceptor));
      this.contextualInformationApi = DoubleCheck.provider(new EventTrackerModule_ProvideContextualInformationApi$core_productionNormalReleaseFactory(cachedApi));
      this.contextualInformationProvider = DoubleCheck.provider(new ContextualInformationProviderImpl_Factory(contextualInformationApi, ContextualInformationMapper_Factory.create(), ContextualInformationRequestMapper_Factory.create(), configProvider));
      // Event path: eventAggregator feeds eventSource, eventProcessor reads it together with
      // contextual info, session id and metrics, processedEvents derives from the processor, and
      // processedEventHandler consumes that with eventDao.
      this.eventProcessor = DoubleCheck.provider(new EventProcessor_Factory(contextualInformationProvider, sessionIdProvider, metricTracker, eventSource, logger));
      this.processedEvents = DoubleCheck.provider(new StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory(eventProcessor));
      this.processedEventHandler = DoubleCheck.provider(new ProcessedEventHandlerImpl_Factory(processedEvents, logger, eventDao));
      this.lastSentStateRepository = DoubleCheck.provider(new StateSynchroniserModule_ProvideLastSentStateRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.externalStateRepository = DoubleCheck.provider(new SdkModule_ProvideExternalStateRepositoryRepository$core_productionNormalReleaseFactory(sdkModuleParam, sdkRepository));
      this.deviceIdRepository = DoubleCheck.provider(new SdkModule_ProvideDeviceIdRepository$core_productionNormalReleaseFactory(sdkModuleParam, sdkRepository));
      this.deviceIdProvider = new DeviceIdProviderImpl_Factory(deviceIdRepository, uuidProvider);
      this.queryStateApi = DoubleCheck.provider(new NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory(networkModuleParam, api));
      // The current synchroniser and the legacy one below share queryStateApi, networkErrorHandler
      // and the device id repository. They differ in which state repositories they receive.
      this.stateSynchroniser = DoubleCheck.provider(new StateSynchroniserImpl_Factory(lastSentStateRepository, externalStateRepository, deviceIdProvider, configProvider, queryStateApi, networkErrorHandler, metricTracker, ioDispatcher, currentTimeFunc));
      this.migratedStateRepository = DoubleCheck.provider(new StateSynchroniserModule_ProvideMigratedStateRepositoryRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.legacyStateSynchroniser = DoubleCheck.provider(new LegacyStateSynchroniserImpl_Factory(migratedStateRepository, deviceIdProvider, queryStateApi, networkErrorHandler));
      // Bare factory; StateSyncManager gets it through segmentEventProcessor, together with
      // parentCoroutineScope.
      this.shouldPublishTransitionEventsProvider = new ShouldPublishTransitionEventsProviderImpl_Factory(configProvider, parentCoroutineScope);
      this.segmentEventScheduler = DoubleCheck.provider(StateSyncManagerModule_ProvideSegmentEventScheduler$core_productionNormalReleaseFactory.InstanceHolder.INSTANCE);
      this.segmentEventProcessor = DoubleCheck.provider(new SegmentEventProcessorImpl_Factory(eventDao, sessionIdProvider, clientContextProvider, configProvider, shouldPublishTransitionEventsProvider, eventAggregator, logger, segmentEventScheduler));
      this.cdnRetrofit = DoubleCheck.provider(new NetworkModule_ProvideCdnRetrofit$core_productionNormalReleaseFactory(networkModuleParam, moshi, cache, baseUrl, cdnBaseUrl, delayRequestInterceptor, defaultHeadersInterceptor));
      this.lookalikeDataApi = DoubleCheck.provider(new NetworkModule_ProvideLookalikeDataApi$core_productionNormalReleaseFactory(networkModuleParam, cdnRetrofit));
      this.lookalikeDataRepository = DoubleCheck.provider(new StateSyncManagerModule_ProvideLookalikeDataRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.lookalikeDataProvider = DoubleCheck.provider(new LookalikeDataProviderImpl_Factory(lookalikeDataRepository, workspaceId, lookalikeDataApi, sessionIdProvider, networkErrorHandler));
      this.audienceMatchingApi = DoubleCheck.provider(new ThirdPartyDataModule_ProvideAudienceMatchingApi$core_productionNormalReleaseFactory(api));
      this.thirdPartyDataRepository = DoubleCheck.provider(new ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.thirdPartyDataProvider = DoubleCheck.provider(new ThirdPartyDataProviderImpl_Factory(thirdPartyDataRepository, audienceMatchingApi, sessionIdProvider, networkErrorHandler, userIdProvider));
      this.thirdPartyDataEventProcessor = DoubleCheck.provider(new ThirdPartyDataEventProcessorImpl_Factory(eventDao, sessionIdProvider, clientContextProvider, configProvider, errorReporter));
      this.aliasDao = new DatabaseModule_ProvideAliasDao$core_productionNormalReleaseFactory(database);
      // The third-party data processor joins the data provider, the event processor and aliasDao,
      // and StateSyncManager receives it.
      this.thirdPartyDataProcessor = DoubleCheck.provider(new ThirdPartyDataProcessorImpl_Factory(configProvider, thirdPartyDataProvider, thirdPartyDataEventProcessor, aliasDao));
      this.identityApi = DoubleCheck.provider(new NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory(networkModuleParam, api));
      this.userIdRepository = DoubleCheck.provider(new SdkModule_ProvideUserIdRepository$core_productionNormalReleaseFactory(sdkModuleParam, sdkRepository));
      this.fetchingUserIdProvider = DoubleCheck.provider(new FetchingUserIdProviderImpl_Factory(userIdProvider, userIdRepository, logger, uuidProvider));
      // aliasPublisher combines the identity API, aliasDao, the fetching user id provider, the
      // network error handler and the debug recorder. StateSyncManager is its only consumer here.
      this.aliasPublisher = new AliasPublisher_Factory(identityApi, aliasDao, fetchingUserIdProvider, networkErrorHandler, logger, actionRecorder, mainCoroutineScope);
      this.internalQueryStatesRepository = DoubleCheck.provider(new StateSyncManagerModule_ProvideInternalQueryStatesRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.engineScheduler = DoubleCheck.provider(StateSyncManagerModule_ProvideEngineScheduler$core_productionNormalReleaseFactory.InstanceHolder.INSTANCE);
      this.engineTracker = DoubleCheck.provider(new SdkModule_ProvidesEngineTrackerFactory(sdkModuleParam));
      this.nativeStateSyncEngine = DoubleCheck.provider(new NativeStateSyncEngine_Factory(engineTracker, moshi, engineScheduler, errorReporter, logger));
      // StateSyncManager is the hub of state sync and takes twenty inputs. engineScheduler is the
      // same scoped instance that nativeStateSyncEngine received, so both run on one scheduler.
      this.stateSyncManager = DoubleCheck.provider(new StateSyncManager_Factory(queryStatesSubject, sessionIdProvider, scriptProvider, configProvider, stateSynchroniser, legacyStateSynchroniser, eventProcessor, segmentEventProcessor, lookalikeDataProvider, thirdPartyDataProcessor, thirdPartyDataEventProcessor, eventDao, aliasPublisher, internalQueryStatesRepository, externalStateRepository, networkConnectivityProvider, metricTracker, logger, engineScheduler, nativeStateSyncEngine));
      this.eventApi = DoubleCheck.provider(new NetworkModule_ProvideEventApi$core_productionNormalReleaseFactory(networkModuleParam, api));
      this.geoInformationProvider = DoubleCheck.provider(new GeoInformationProviderImpl_Factory(eventApi, currentTimeFunc));
      this.watsonApi = DoubleCheck.provider(new EventTrackerModule_ProvideWatsonApi$core_productionNormalReleaseFactory(cachedApi));
      this.watsonInformationProvider = DoubleCheck.provider(new WatsonInformationProviderImpl_Factory(watsonApi));
      // The enrichment source factory is created inline and stored nowhere else, so only
      // eventEnricher, which is scoped, ever uses it.
      this.eventEnricher = DoubleCheck.provider(new EventEnricherImpl_Factory(configProvider, new EnrichmentSourceProvider_Factory(watsonInformationProvider, geoInformationProvider, contextualInformationProvider, configProvider, networkErrorHandler)));
      this.eventTracker = new EventTrackerImpl_Factory(sessionIdProvider, eventEnricher, eventDao, eventAggregator, configProvider, errorReporter, logger);
      this.eventPublisher = new EventPublisher_Factory(eventApi, eventDao, networkErrorHandler, metricTracker, logger, configProvider, actionRecorder, mainCoroutineScope);
      this.metricApi = DoubleCheck.provider(new SdkModule_ProvideMetricApi$core_productionNormalReleaseFactory(sdkModuleParam, api));
      this.enableMetricDateTime = DoubleCheck.provider(new SdkModule_ProvidesEnableMetricDateTimeFactory(sdkModuleParam));
      this.metricPublisher = new MetricPublisher_Factory(metricApi, metricDao, networkErrorHandler, logger, configProvider, enableMetricDateTime, platformProvider);
      this.aliasExpiryHandler = new AliasExpiryHandler_Factory(aliasDao, logger, currentTimeFunc);
      this.eventPurger = new EventPurger_Factory(userIdProvider, eventDao);
      this.stateSyncScriptRepository = DoubleCheck.provider(new StateSyncManagerModule_ProvideStateSyncScriptRepository$core_productionNormalReleaseFactory(sdkRepository));
      this.lazyRepository = DoubleCheck.provider(new StateSyncManagerModule_ProvideLazyRepository$core_productionNormalReleaseFactory(stateSyncScriptRepository));
      this.lazyNetworkErrorHandler = DoubleCheck.provider(new StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory(networkErrorHandler));
      this.cdnRetrofitBuilder = DoubleCheck.provider(new NetworkModule_ProvideCdnRetrofitBuilder$core_productionNormalReleaseFactory(networkModuleParam, cache, metricTracker, baseUrl, cdnBaseUrl, delayRequestInterceptor, defaultHeadersInterceptor));
      // The script path runs cdnRetrofitBuilder, then retrofit, then scriptApi, then endpoint, and
      // ends in fetchingScriptProvider, which also reads scriptProvider, workspaceId and the
      // config provider.
      this.retrofit = DoubleCheck.provider(new NetworkModule_ProvideRetrofit$core_productionNormalReleaseFactory(networkModuleParam, cdnRetrofitBuilder));
      this.scriptApi = DoubleCheck.provider(new NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory(networkModuleParam, retrofit));
      this.endpoint = DoubleCheck.provider(new StateSyncManagerModule_ProvideEndpoint$core_productionNormalReleaseFactory(scriptApi));
      this.fetchingScriptProvider = DoubleCheck.provider(new FetchingScriptProvider_Factory(scriptProvider, workspaceId, lazyRepository, configProvider, lazyNetworkErrorHandler, endpoint));
      this.errorApi = DoubleCheck.provider(new NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory(networkModuleParam, api));
      this.errorPublisher = new ErrorPublisher_Factory(errorDao, errorApi, networkErrorHandler, logger);
      // The last runtime binding: it references stateSyncManager, the publishers, trackers and
      // providers. Once RunningDependencies is built, all of those are built too. Arguments are
      // positional, so their order must match its constructor.
      this.runningDependencies = new RunningDependencies_Factory(api, moshi, configProvider, repository, database, logger, networkErrorHandler, clientContextProvider, clientContextProvider, actionRecorder, parentCoroutineScope, NoOpClmProvider_Factory.create(), thirdPartyDataUsageRecorder, thirdPartyDataUsagePublisher, sessionIdProvider, metricTrackerImpl, processedEventHandler, stateSyncManager, errorReporter, eventTracker, eventPublisher, metricPublisher, aliasExpiryHandler, eventPurger, fetchingScriptProvider, lookalikeDataProvider, errorPublisher, fetchingUserIdProvider, eventAggregator, contextualInformationProvider, ActivationSegmentsMapper_Factory.create());
      // Config path: configApi comes from cdnRetrofit, and the config repository is built from
      // organisationId, context and moshi. The adapter then wraps that repository with moshi and
      // errorReporter. FetchingConfigProvider pairs the adapter and configApi in an inline
      // ConfigRepository_Factory with the shared configProvider.
      this.configApi = DoubleCheck.provider(new ConfigurationProviderModule_ProvideConfigApi$core_productionNormalReleaseFactory(cdnRetrofit));
      this.organisationId = DoubleCheck.provider(ConfigurationProviderModule_ProvideOrganisationId$core_productionNormalReleaseFactory.InstanceHolder.INSTANCE);
      this.configRepository = DoubleCheck.provider(new ConfigurationProviderModule_ProvideRepository$core_productionNormalReleaseFactory(organisationId, context, moshi));
      this.configRepositoryAdapter = DoubleCheck.provider(new ConfigurationProviderModule_ProvideRepositoryAdapter$core_productionNormalReleaseFactory(configRepository, moshi, errorReporter));
      this.fetchingConfigProvider = DoubleCheck.provider(new FetchingConfigProvider_Factory(configProvider, workspaceId, new ConfigRepository_Factory(configRepositoryAdapter, configApi), logger, networkErrorHandler));
    }

    /**
     * Sets the Sdk fields in this order. The first call creates each scoped value it touches, such
     * as the scope, recorder, config, error reporter and database. A later call on another Sdk
     * reuses those instances but builds a new jitter producer, enabled provider and metric
     * updater.
     */
    @Override
    public final void inject(Sdk instance) {
      // The same scope from which the job, the transition-events provider and RunningDependencies
      // are derived.
      instance.parentCoroutineScope = (CoroutineScope) parentCoroutineScope.get();
      instance.actionRecorder = (DebugActionRecorder) actionRecorder.get();
      instance.networkErrorHandler = (NetworkErrorHandler) networkErrorHandler.get();
      // The same scoped object is read again two lines down as a ConfigProvider, so
      // internalConfigProvider and the jitter producer's config are identical.
      instance.internalConfigProvider = (ConfigProviderImpl) configProvider.get();
      // This is the same jitterSubject instance the delay interceptor reads.
      BehaviorSubject jitterSubjectValue = (BehaviorSubject) jitterSubject.get();
      ConfigProvider configProviderValue = (ConfigProvider) configProvider.get();
      ErrorReporter errorReporterValue = (ErrorReporter) errorReporter.get();
      JitterDistributor jitterDistributorValue = (JitterDistributor) jitterDistributor.get();
      // The jitter producer gets this shared singleton directly, not the currentTimeFunc that
      // sdkModule supplies to the other bindings.
      CurrentTimeFunction currentTimeFunction = CurrentTimeFunction.INSTANCE;
      // Preconditions.checkNotNullFromProvides is applied to the time function before it is handed to the
      // JitterEndTimeProducer constructor.
      Preconditions.checkNotNullFromProvides(currentTimeFunction);
      // Constructed here rather than through a provider, so each inject call creates a new
      // producer from the shared subject, config, reporter and distributor.
      instance.jitterEndTimeProducer = new JitterEndTimeProducer(jitterSubjectValue, configProviderValue, errorReporterValue, jitterDistributorValue, currentTimeFunction);
      instance.actionProvider = (DebugActionProvider) actionProvider.get();
      // All five arguments are Strings taken from the scoped providers. Their order (manufacturer,
      // build type, package, app version, SDK version) must match the constructor, because a swap
      // would still compile.
      instance.sdkEnabledProvider = new SdkEnabledProvider((String) manufacturer.get(), (String) buildType.get(), (String) packageName.get(), (String) appVersionName.get(), (String) sdkVersion.get());
      instance.repository = (Repository) repository.get();
      // The scoped database; if a DAO was already used, this is the same instance.
      instance.welredorDb = (WelredorDb) database.get();
      instance.logger = (Logger) logger.get();
      instance.clientContextProvider = (ClientContextProvider) clientContextProvider.get();
      // Built directly, so this updater is a separate object from anything the metric tracker
      // obtains through DefaultMetricUpdater_Factory.
      instance.screenCaptureMetricUpdater = new DefaultMetricUpdater();
      // runningDependenciesProvider receives a Lazy, so RunningDependencies and its many
      // dependencies are not built while injecting. If the factory is already a Lazy it is reused.
      // Otherwise it is wrapped in a DoubleCheck, which creates the value on first get and keeps
      // returning that same value.
      instance.runningDependenciesProvider = DoubleCheck.lazy(runningDependencies);
      // The first get() builds the whole config fetch chain described in the constructor,
      // including cdnRetrofit, moshi and the config repository adapter.
      instance.fetchingConfigProvider = (FetchingConfigProvider) fetchingConfigProvider.get();
      // Instantiates the scoped provider; the value itself is not kept.
      FetchingUserIdProviderImpl fetchingUserIdAliasProvider = (FetchingUserIdProviderImpl) fetchingUserIdProvider.get();
    }
  }
}
