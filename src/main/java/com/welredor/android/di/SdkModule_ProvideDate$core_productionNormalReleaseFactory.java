/*
 * Each get() call returns a new MessageSupplier built with argument 23 and cast to
 * Function0<Date>, so every caller receives its own supplier object rather than a shared one.
 */
package com.welredor.android.di;

import com.veldevik.tgcom.ui.main.MessageSupplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Date;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvideDate$core_productionNormalReleaseFactory implements Factory<Function0<Date>> {
  public final SdkModule module;

  public SdkModule_ProvideDate$core_productionNormalReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Function0<Date> get() {
    return (Function0) new MessageSupplier(23);
  }
}
