/*
 * Assembles a MetricPublisher from seven injected providers. The constructor only stores them, and
 * nothing is resolved until get(). Each get() call pulls one value from every provider and passes
 * the values in constructor order, so each call yields a new publisher built from whatever those
 * providers return at that moment.
 */
package com.welredor.android.metrics;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.context.PlatformProvider;
import com.welredor.android.di.DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory;
import com.welredor.android.logging.Logger;
import com.welredor.android.metrics.api.MetricApi;
import com.welredor.android.metrics.db.MetricDao;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MetricPublisher_Factory implements Factory<MetricPublisher> {
  public final Provider<MetricApi> metricApiProvider;

  /**
   * Held as a raw Provider, typed only by the DAO factory passed to the constructor, so get() must
   * cast its value to MetricDao; a value of any other type fails there with ClassCastException.
   */
  public final Provider metricDaoProvider;

  public final Provider<NetworkErrorHandler> handlerProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<ConfigProvider> configProvider;

  /**
   * This Boolean becomes the publisher's sixth argument; it comes through dagger.internal.Provider
   * rather than javax.inject.Provider like the other fields.
   */
  public final dagger.internal.Provider<Boolean> customReportingBackendProvider;

  public final Provider<PlatformProvider> platformProvider;

  public MetricPublisher_Factory(Provider<MetricApi> metricApiProvider,
      DatabaseModule_ProvideMetricDao$core_productionNormalReleaseFactory metricDaoProvider,
      Provider<NetworkErrorHandler> handlerProvider, Provider<Logger> loggerProvider,
      Provider<ConfigProvider> configProvider,
      dagger.internal.Provider<Boolean> customReportingBackendProvider,
      Provider<PlatformProvider> platformProvider) {
    this.metricApiProvider = metricApiProvider;
    this.metricDaoProvider = metricDaoProvider;
    this.handlerProvider = handlerProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.customReportingBackendProvider = customReportingBackendProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public MetricPublisher get() {
    return new MetricPublisher(metricApiProvider.get(), (MetricDao) metricDaoProvider.get(), handlerProvider.get(), loggerProvider.get(), configProvider.get(), customReportingBackendProvider.get(), platformProvider.get());
  }
}
