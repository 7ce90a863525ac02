/*
 * Passes through the EngineTracker stored on the SdkModule, returning module.engineTracker as it
 * stands at each get() call.
 */
package com.welredor.android.di;

import com.welredor.android.engine.EngineTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvidesEngineTrackerFactory implements Factory<EngineTracker> {
  public final SdkModule module;

  public SdkModule_ProvidesEngineTrackerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public EngineTracker get() {
    // Unlike the context and workspace id factories, no null check runs here, so whatever the
    // field holds reaches dependants unchanged.
    return module.engineTracker;
  }
}
