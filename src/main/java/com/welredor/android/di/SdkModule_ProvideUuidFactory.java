/*
 * Supplies a Function0<String> by returning a new MessageSupplier built with argument 24 on each
 * get() call. DeviceIdProviderImpl_Factory and SessionIdProviderImpl_Factory take this class
 * directly, so each receives a separate supplier instance.
 */
package com.welredor.android.di;

import com.veldevik.tgcom.ui.main.MessageSupplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvideUuidFactory implements Factory<Function0<String>> {
  public final SdkModule module;

  public SdkModule_ProvideUuidFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Function0<String> get() {
    return (Function0) new MessageSupplier(24);
  }
}
