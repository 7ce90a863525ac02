package com.veldevik.tgcom.ui.main

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Chiude l'[activity] dell'ad passando al main thread.
 */
internal suspend fun closeAdActivityAction(
    activity: Activity,
) {
    // The caller suspends until the main thread has run the close.
    withContext(Dispatchers.Main) {
        closeAdActivityScope(this, activity)
    }
}
