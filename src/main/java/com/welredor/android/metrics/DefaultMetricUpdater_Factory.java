/*
 * Builds DefaultMetricUpdater objects, which need no dependencies; create() returns one shared
 * factory and each get() makes a new updater.
 */
package com.welredor.android.metrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DefaultMetricUpdater_Factory implements Factory<DefaultMetricUpdater> {
  @Override
  public DefaultMetricUpdater get() {
    return new DefaultMetricUpdater();
  }

  public static DefaultMetricUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, once on its first use.
   */
  public static final class InstanceHolder {
    public static final DefaultMetricUpdater_Factory INSTANCE = new DefaultMetricUpdater_Factory();
  }
}
