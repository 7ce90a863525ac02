/*
 * Both values are read once at construction; the app version is "" when its lookup fails or has no
 * name.
 */
package com.solraren.android.core.utils

import android.content.Context
import android.os.Build

/** The app's version name and the device's system version. */
class BuildInformation(context: Context) {
    val applicationVersion: String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
    val sdkInt: Int = Build.VERSION.SDK_INT
}
