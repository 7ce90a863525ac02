/*
 * Dagger factory for NoOpClmProvider, which needs no dependencies. create hands out one shared
 * factory from a holder class that loads lazily. Each get call still builds a new provider, so
 * callers never share a provider through this factory.
 */
package com.welredor.android.classificationmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoOpClmProvider_Factory implements Factory<NoOpClmProvider> {
  public static NoOpClmProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public NoOpClmProvider get() {
    return new NoOpClmProvider();
  }

  public static final class InstanceHolder {
    public static final NoOpClmProvider_Factory INSTANCE = new NoOpClmProvider_Factory();
  }
}
