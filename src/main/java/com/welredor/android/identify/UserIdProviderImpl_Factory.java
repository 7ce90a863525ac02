/*
 * Supplies UserIdProviderImpl objects. get() calls the no-argument constructor, so every call
 * gives a separate object. create() returns one shared factory held in InstanceHolder, which the
 * JVM initializes on first access.
 */
package com.welredor.android.identify;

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
public final class UserIdProviderImpl_Factory implements Factory<UserIdProviderImpl> {
  @Override
  public UserIdProviderImpl get() {
    return new UserIdProviderImpl();
  }

  public static UserIdProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final UserIdProviderImpl_Factory INSTANCE = new UserIdProviderImpl_Factory();
  }
}
