/*
 * Supplies ContextualInformationRequestMapper objects. Every get() call builds a separate mapper
 * with the no-argument constructor, and create() always returns the same stateless factory instead
 * of allocating a new one.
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
public final class ContextualInformationRequestMapper_Factory implements Factory<ContextualInformationRequestMapper> {
  @Override
  public ContextualInformationRequestMapper get() {
    return new ContextualInformationRequestMapper();
  }

  public static ContextualInformationRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first accessed through create(), and
     * never creates it again after that.
     */
    public static final ContextualInformationRequestMapper_Factory INSTANCE = new ContextualInformationRequestMapper_Factory();
  }
}
