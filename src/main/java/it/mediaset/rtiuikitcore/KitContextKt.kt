/*
 * Reads the installed app's version name from the package manager.
 */
@file:JvmName("KitContextKt")

package it.mediaset.rtiuikitcore

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build


@Throws(PackageManager.NameNotFoundException::class)
fun Context.getAppVersion(): String {
    // API 33 added a PackageInfoFlags overload, and older devices only have the int-flags variant.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).versionName
    } else {
        // When versionName is null, the elvis operator returns an empty string.
        packageManager.getPackageInfo(packageName, 0).versionName
    } ?: ""
}
