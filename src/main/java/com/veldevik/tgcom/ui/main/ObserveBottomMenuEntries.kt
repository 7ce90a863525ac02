/*
 * Restarts bottom menu collection each time the activity reaches RESUMED, and cancels it when the
 * activity drops below that state.
 */
package com.veldevik.tgcom.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MainActivity.observeBottomMenuEntries() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        startBottomMenuCollection(this)
    }
}
