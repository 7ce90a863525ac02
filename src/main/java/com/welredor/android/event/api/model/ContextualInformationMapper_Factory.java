/*
 * Supplies ContextualInformationMapper objects. get() calls the no-argument constructor, so each
 * call returns a new mapper, and create() returns one shared factory because the factory holds no
 * state.
 */
package com.welredor.android.event.api.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContextualInformationMapper_Factory implements Factory<ContextualInformationMapper> {
  @Override
  public ContextualInformationMapper get() {
    return new ContextualInformationMapper();
  }

  public static ContextualInformationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder the first time create() reads it, so this single factory
     * is built lazily and only once.
     */
    public static final ContextualInformationMapper_Factory INSTANCE = new ContextualInformationMapper_Factory();
  }
}
