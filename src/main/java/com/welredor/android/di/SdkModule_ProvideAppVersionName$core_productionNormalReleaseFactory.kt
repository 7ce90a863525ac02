/*
 * Provides the installed version name of the package whose id comes from the injected provider,
 * looked up through the module's context.
 */
package com.welredor.android.di

import android.content.pm.PackageManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class `SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory`(
  private val module: SdkModule,
  private val appIdProvider: Provider<String>
) : Factory<String> {
  override fun `get`(): String? {
    val appId = appIdProvider.get()
    // No version name when the package cannot be found.
    return try {
      // Flag 0 asks for no extra package details, and versionName can itself be null when the
      // package declares none.
      module.context.packageManager.getPackageInfo(appId, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
      null
    }
  }
}
