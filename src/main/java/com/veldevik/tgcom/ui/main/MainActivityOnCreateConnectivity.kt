/*
 * Turns a connectivity history into snack bars. A success message is queued on the activity's
 * snack bar manager when the connection comes back, and a failure message when it drops.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.snackbar.snackbars.FailureSnackBar
import com.veldevik.tgcom.ui.common.snackbar.snackbars.SuccessSnackBar
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.utils.History

internal class MainActivityOnCreateConnectivity(
    private val activity: MainActivity,
) {
    suspend operator fun invoke(history: History<Boolean>) {
        val snackBarManager = activity.snackBarManager

        // Only a transition shows a message. An unchanged value, or a null previous value such as
        // on a first emission, matches neither branch, so no snack bar appears.
        if (history.current && history.previous == false) {
            snackBarManager.enqueue(
                SuccessSnackBar(
                    activity.baseContext.getString(R.string.connectivity_snack_bar_success)
                )
            )

        } else if (history.current == false && history.previous == true) {
            snackBarManager.enqueue(
                FailureSnackBar(
                    activity.baseContext.getString(R.string.connectivity_snack_bar_fail)
                )
            )
        }
    }
}
