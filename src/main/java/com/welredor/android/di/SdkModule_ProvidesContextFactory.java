/*
 * Hands out the Context stored on the SdkModule, reading module.context fresh on every get() and
 * null-checking it.
 */
package com.welredor.android.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdkModule_ProvidesContextFactory implements Factory<Context> {
  public final SdkModule module;

  public SdkModule_ProvidesContextFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.context;
    // Throws NullPointerException when the module holds no context, so injected classes can treat
    // their Context as non-null.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
