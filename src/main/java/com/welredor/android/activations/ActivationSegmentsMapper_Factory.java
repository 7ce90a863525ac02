/*
 * A Dagger factory for ActivationSegmentsMapper, which needs no dependencies. There is one shared
 * factory instance, and get constructs a new mapper on every call.
 */
package com.welredor.android.activations;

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
public final class ActivationSegmentsMapper_Factory implements Factory<ActivationSegmentsMapper> {
  public static ActivationSegmentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public ActivationSegmentsMapper get() {
    return new ActivationSegmentsMapper();
  }

  // A holder idiom: the JVM initializes INSTANCE once, thread-safely, when create first touches
  // InstanceHolder.
  public static final class InstanceHolder {
    public static final ActivationSegmentsMapper_Factory INSTANCE = new ActivationSegmentsMapper_Factory();
  }
}
