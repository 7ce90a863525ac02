/*
 * Turns an AppPreference into an AppPreferenceSync whose default scope runs on
 * Dispatchers.Default.
 */
package com.veldevik.tgcom.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Each call builds a new scope, and its SupervisorJob keeps one failed launch from cancelling the
 * others.
 */
fun <T> AppPreference<T>.toSync(): AppPreferenceSync<T> {
    return AppPreferenceSync(
        asyncAppPreference = this,
        defaultCoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
    )
}
