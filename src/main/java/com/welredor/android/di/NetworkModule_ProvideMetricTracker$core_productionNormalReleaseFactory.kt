/*
 * Exposes MetricTracker by returning the MetricTrackerImpl that its provider yields. Consumers
 * depend on the interface while construction stays behind metricTrackerImplProvider.
 */
package com.welredor.android.di

import com.welredor.android.metrics.MetricTracker
import com.welredor.android.metrics.MetricTrackerImpl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class `NetworkModule_ProvideMetricTracker$core_productionNormalReleaseFactory` : Factory<MetricTracker> {
  @JvmField public val module: NetworkModule

  @JvmField public val metricTrackerImplProvider: Provider<MetricTrackerImpl>

  public constructor(module: NetworkModule, metricTrackerImplProvider: Provider<MetricTrackerImpl>) {
    this.module = module
    this.metricTrackerImplProvider = metricTrackerImplProvider
  }

  /**
   * Nothing is wrapped or copied here: the provider's instance is returned as is, or
   * NullPointerException is thrown if that instance is null.
   */
  public override fun `get`(): MetricTracker =
      Preconditions.checkNotNullFromProvides(metricTrackerImplProvider.get())
}
