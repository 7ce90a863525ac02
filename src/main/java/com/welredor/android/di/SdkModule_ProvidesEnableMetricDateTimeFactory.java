/*
 * Provides a Boolean that is always Boolean.FALSE: get() returns the constant without consulting
 * the SdkModule, so every dependant receives false.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvidesEnableMetricDateTimeFactory implements Factory<Boolean> {
  public final SdkModule module;

  public SdkModule_ProvidesEnableMetricDateTimeFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Boolean.FALSE;
  }
}
