/*
 * Builds the user agent from the platform name, the Android release and the device maker and
 * model.
 */
package com.welredor.android.common

import android.os.Build
import com.welredor.android.context.PlatformProvider

/**
 * The user agent names the platform, the OS version and the device.
 */
internal class UserAgentProviderImpl(private val platformProvider: PlatformProvider) : UserAgentProvider {
    /**
     * Built once, on first read, e.g. "ANDROID_TV (Android 11; Maker Model)".
     */
    override val userAgent: String by lazy {
        "${platformProvider.platform.name} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }
}
