package com.veldevik.tgcom.shared

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Puts breadcrumbs and keys into the crash reports (Firebase Crashlytics); does nothing while no
 * Firebase app is set up.
 */
object CrashLogging {

    private val crashlytics: FirebaseCrashlytics?
        get() = runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()

    fun setValue(key: String, value: String) {
        crashlytics?.setCustomKey(key, value)
    }

    fun log(tag: String, message: String) {
        crashlytics?.log("$tag: $message")
    }
}
