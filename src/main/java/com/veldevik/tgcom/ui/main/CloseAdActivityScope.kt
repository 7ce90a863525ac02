package com.veldevik.tgcom.ui.main

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Corpo eseguito sul main thread: verifica che lo scope sia ancora attivo e chiude
 * l'[activity], se presente.
 */
internal suspend fun closeAdActivityScope(
    coroutineScope: CoroutineScope,
    activity: Activity?,
) {
    // Throws if the scope was cancelled, so a late close never finishes the activity.
    coroutineScope.ensureActive()
    // A null activity is skipped without error.
    activity?.finish()
}
