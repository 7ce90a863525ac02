/*
 * Makes Java see the function as AppFirstOpenKt.a(). The flag lives in the SDK preferences, so
 * clearing the app's data makes the next call return "1" again.
 */
@file:JvmName("AppFirstOpenKt")

package caldalin.android.sdk.util

import caldalin.android.sdk.module.LibraryModule

private const val KEY_FIRST_OPEN = "app_first_open"

/** "1" for the first request after installation, "0" for every later one. */
fun a(): String {
    val preferences = LibraryModule.prefs.preferences
    if (preferences.getBoolean(KEY_FIRST_OPEN, false)) return "0"
    preferences.edit().putBoolean(KEY_FIRST_OPEN, true).apply()
    return "1"
}
