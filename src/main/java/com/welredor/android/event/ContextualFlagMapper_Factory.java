/*
 * Creates a new ContextualFlagMapper on each get() call and keeps a single shared factory instance
 * in InstanceHolder.INSTANCE, which the JVM initialises on first access.
 */
package com.welredor.android.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextualFlagMapper_Factory implements Factory<ContextualFlagMapper> {
  @Override
  public ContextualFlagMapper get() {
    return new ContextualFlagMapper();
  }

  public static final class InstanceHolder {
    public static final ContextualFlagMapper_Factory INSTANCE = new ContextualFlagMapper_Factory();
  }
}
