/*
 * Fixes the Java class name as ExtensionsKt, so Java callers write ExtensionsKt.a(context) for the
 * screen size. That size is what CaldalinImpl.i stores as a request's screen resolution.
 */
@file:JvmName("ExtensionsKt")

package caldalin.android.sdk.extension

import android.content.Context

/** The screen size in pixels, as "width x height". */
fun Context.a(): String {
    val metrics = resources.displayMetrics
    // For example, 1080 by 2400 pixels gives 1080x2400.
    return "${metrics.widthPixels}x${metrics.heightPixels}"
}

/** Puts the value under the key only when it has text; an empty or null value is left out. */
fun MutableMap<String, String>.a(key: String, value: String?) {
    if (!value.isNullOrEmpty()) put(key, value)
}

/** The number as request text. */
fun Number.e(): String = toString()
