/*
 * Provides the application's package name from the module's context, and the not-null check fails
 * if the context returns none.
 */
package com.welredor.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class SdkModule_ProvidePackageNameFactory(
  private val module: SdkModule
) : Factory<String> {
  override fun `get`(): String = Preconditions.checkNotNullFromProvides(module.context.packageName)
}
