/*
 * Runs a fresh push-permission check on every resume of the activity.
 */
package com.veldevik.tgcom.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PushPermissionRepeatAction(private val activity: MainActivity) {
    suspend fun start() {
        // The block is cancelled when the activity leaves RESUMED, and start suspends until the
        // lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PushPermissionCheckAction(activity)
                .check()
        }
    }
}
