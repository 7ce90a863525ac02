/*
 * Runs the "push" permission preflight check for the activity, with true as the third argument.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.preflightview.NoPrePopupPreflightView
import kotlin.coroutines.cancellation.CancellationException

class PushPermissionCheckAction(private val activity: MainActivity) {
    suspend fun check() {
        try {
            NoPrePopupPreflightView.checkPreflightPermission(activity, "push", true)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being caught as a
            // Throwable.
            throw e
        } catch (e: Throwable) {
            // Failures of the permission check are ignored
        }
    }
}
