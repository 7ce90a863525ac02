/*
 * Provides the device manufacturer string, reading Build.MANUFACTURER at each get() call and
 * null-checking it before returning it.
 */
package com.welredor.android.di;

import android.os.Build;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvideManufacturerFactory implements Factory<String> {
  public final SdkModule module;

  public SdkModule_ProvideManufacturerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String manufacturer = Build.MANUFACTURER;
    // Throws NullPointerException if the platform value is null, so code that receives this String
    // never sees null.
    Preconditions.checkNotNullFromProvides(manufacturer);
    return manufacturer;
  }
}
