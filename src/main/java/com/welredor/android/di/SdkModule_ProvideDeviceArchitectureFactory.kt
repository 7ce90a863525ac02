/*
 * Maps the device's preferred ABI to a DeviceArchitecture value.
 */
package com.welredor.android.di

import android.os.Build
import com.welredor.android.device.DeviceArchitecture
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class SdkModule_ProvideDeviceArchitectureFactory(
  private val module: SdkModule
) : Factory<DeviceArchitecture> {
  override fun `get`(): DeviceArchitecture {
    // Falls back to the legacy CPU_ABI field when SUPPORTED_ABIS is unavailable.
    val abis: Array<String> = try {
      Build.SUPPORTED_ABIS
    } catch (e: Exception) {
      arrayOf(Build.CPU_ABI ?: "unknown")
    }
    // Only the first, most preferred ABI is used, and an empty array yields "unknown".
    val abi = abis.firstOrNull() ?: "unknown"
    // The prefix checks rely on their order: "arm64-v8a" must match before the plain "arm" check
    // and "x86_64" before "x86". For example, "armeabi-v7a" gives ARM32 and "mips" gives
    // UNKNOWN("mips").
    val architecture = when {
      abi.startsWith("arm64") -> DeviceArchitecture.ARM64
      abi.startsWith("arm") -> DeviceArchitecture.ARM32
      abi.startsWith("x86_64") -> DeviceArchitecture.X86_64
      abi.startsWith("x86") -> DeviceArchitecture.X86_32
      else -> DeviceArchitecture.UNKNOWN(abi)
    }
    return Preconditions.checkNotNullFromProvides(architecture)
  }
}
