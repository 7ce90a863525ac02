/*
 * Creates a new ScriptProviderImpl on each get() call. The factory itself is stateless, so
 * create() hands back one shared instance held in a holder class that the JVM initialises on first
 * access.
 */
package com.welredor.android.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScriptProviderImpl_Factory implements Factory<ScriptProviderImpl> {
  @Override
  public ScriptProviderImpl get() {
    return new ScriptProviderImpl();
  }

  public static ScriptProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ScriptProviderImpl_Factory INSTANCE = new ScriptProviderImpl_Factory();
  }
}
