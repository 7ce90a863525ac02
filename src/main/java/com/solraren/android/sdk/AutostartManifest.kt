/*
 * Decides whether the SDK should start on its own by reading a boolean from the app's own manifest
 * meta-data, and defaults to enabled.
 */
package com.solraren.android.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.solraren.android.core.features.logging.Logger

private val lazyLogger by lazy { Logger("AutostartManifest") }

/**
 * Reads the "com.solraren.android.autostart" meta-data flag. Returns true when the flag, the
 * meta-data bundle or the lookup itself is missing or fails.
 */
internal fun isAutostartEnabled(context: Context): Boolean {
    return try {
        // API 33 (TIRAMISU) takes the flags as a long wrapped in ApplicationInfoFlags; older
        // levels use the deprecated int overload.
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
        val metaData = applicationInfo.metaData
        // Bundle.getBoolean also returns the default of true when the key holds a value that is
        // not a boolean.
        metaData?.getBoolean("com.solraren.android.autostart", true) ?: true
    } catch (e: Exception) {
        lazyLogger.i("Failed to get autostart flag in manifest: %s", e)
        true
    }
}
