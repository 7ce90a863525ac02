/*
 * Exposes the workspace id held on the SdkModule, reading the module's field at each get() call
 * rather than caching it.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory
    implements Factory<String> {
  public final SdkModule module;

  public SdkModule_ProvideWorkspaceId$core_productionNormalReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String workspaceId = module.workspaceId;
    // A null workspace id fails here with NullPointerException instead of being passed on to
    // dependants.
    Preconditions.checkNotNullFromProvides(workspaceId);
    return workspaceId;
  }
}
