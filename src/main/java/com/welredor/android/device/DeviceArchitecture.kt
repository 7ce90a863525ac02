/*
 * Models a device's ABI as a closed set of four known architectures, each holding its ABI string,
 * plus a fallback for others.
 */
package com.welredor.android.device

import androidx.annotation.Keep

@Keep
sealed class DeviceArchitecture(val value: String) {
    data object ARM32 : DeviceArchitecture("armeabi-v7a")
    data object ARM64 : DeviceArchitecture("arm64-v8a")
    data object X86_32 : DeviceArchitecture("x86")
    data object X86_64 : DeviceArchitecture("x86_64")
    /**
     * Any ABI string outside the four above is kept unchanged, so value always returns the string
     * the object was built from.
     */
    data class UNKNOWN(val primaryAbi: String) : DeviceArchitecture(primaryAbi)
}
