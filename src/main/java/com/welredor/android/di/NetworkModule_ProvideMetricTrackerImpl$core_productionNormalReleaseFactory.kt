/*
 * Assembles a MetricTrackerImpl from twelve collaborators: an Observable of QueryStates,
 * configuration, a user id provider, a named repository of String/Int pairs, the event and metric
 * DAOs, client context, an error reporter, a metric updater, a random number source, a date source
 * and the device architecture. Eleven of them come from providers stored at construction. get()
 * resolves each one and passes them all by position, so the argument order must match the
 * MetricTrackerImpl constructor.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.device.DeviceArchitecture
import com.welredor.queryengine.queries.QueryStates
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.db.EventDao
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.metrics.DefaultMetricUpdater
import com.welredor.android.metrics.DefaultMetricUpdater_Factory
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.metrics.db.MetricDao

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import io.reactivex.Observable
import java.util.Date

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `NetworkModule_ProvideMetricTrackerImpl$core_productionNormalReleaseFactory` : Factory<MetricTrackerImpl> {
  @JvmField public val module: NetworkModule

  @JvmField public val queryStatesObservableProvider: Provider<Observable<QueryStates>>

  @JvmField public val configProvider: Provider<ConfigProvider>

  @JvmField public val userIdProvider: Provider<UserIdProvider>

  @JvmField public val metricChanceRepositoryProvider: Provider<NamedRepositoryAdapter<Pair<String, Int>>>

  @JvmField public val eventDaoProvider: Provider<EventDao>

  @JvmField public val metricDaoProvider: Provider<MetricDao>

  @JvmField public val clientContextProvider: Provider<ClientContextProvider>

  @JvmField public val errorReporterProvider: Provider<ErrorReporter>

  /**
   * Randomness and time are injected as functions rather than values, so MetricTrackerImpl can
   * draw a new number or date each time it invokes them instead of holding one fixed value.
   */
  @JvmField public val randomNumberGeneratorProvider: Provider<() -> Int>

  @JvmField public val currentDateProvider: Provider<() -> Date>

  @JvmField public val architectureProvider: Provider<DeviceArchitecture>

  /**
   * Three parameters are typed as concrete factories, for the query states, the metric DAO and the
   * date, yet stored as Providers, so callers must supply those exact types.
   */
  public constructor(
    module: NetworkModule,
    queryStatesObservableProvider: `MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory`,
    configProvider: Provider<ConfigProvider>,
    userIdProvider: Provider<UserIdProvider>,
    metricChanceRepositoryProvider: Provider<NamedRepositoryAdapter<Pair<String, Int>>>,
    eventDaoProvider: Provider<EventDao>,
    metricDaoProvider: `DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory`,
    clientContextProvider: Provider<ClientContextProvider>,
    errorReporterProvider: Provider<ErrorReporter>,
    factory: DefaultMetricUpdater_Factory,
    randomNumberGeneratorProvider: Provider<() -> Int>,
    currentDateProvider: `SdkModule_ProvideDate$core_productionNormalReleaseFactory`,
    architectureProvider: Provider<DeviceArchitecture>
  ) {
    this.module = module
    this.queryStatesObservableProvider = queryStatesObservableProvider
    this.configProvider = configProvider
    this.userIdProvider = userIdProvider
    this.metricChanceRepositoryProvider = metricChanceRepositoryProvider
    this.eventDaoProvider = eventDaoProvider
    this.metricDaoProvider = metricDaoProvider
    this.clientContextProvider = clientContextProvider
    this.errorReporterProvider = errorReporterProvider
    this.randomNumberGeneratorProvider = randomNumberGeneratorProvider
    this.currentDateProvider = currentDateProvider
    this.architectureProvider = architectureProvider
  }

  /**
   * A new MetricTrackerImpl and a new DefaultMetricUpdater are created on every call, and each
   * provider's get() runs once per call in argument order. No null check wraps the result, because
   * a Kotlin constructor call cannot yield null.
   */
  public override fun `get`(): MetricTrackerImpl =
      MetricTrackerImpl(queryStatesObservableProvider.get(),
          configProvider.get(), userIdProvider.get(), metricChanceRepositoryProvider.get(),
          eventDaoProvider.get(), metricDaoProvider.get(), clientContextProvider.get(),
          errorReporterProvider.get(), DefaultMetricUpdater(), randomNumberGeneratorProvider.get(),
          currentDateProvider.get(), architectureProvider.get())
}
