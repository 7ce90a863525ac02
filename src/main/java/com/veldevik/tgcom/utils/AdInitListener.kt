package com.veldevik.tgcom.utils

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.startapp.sdk.internal.z7
import com.veldevik.tgcom.AppSetupLambda
import it.mediaset.rtiuikitcore.utils.filteredLog

/**
 * Listener for the completion of the GMA SDK initialization.
 *
 * With [kind] 0 the [AdvProvider] logs the init status through filteredLog and marks the app's
 * ads as ready,
 * otherwise the status is handed to [z7].
 *
 * @property target the [AdvProvider] or [z7] receiving the init completion status.
 * @property kind integer ID telling which handler is used.
 */
class AdInitListener(val target: Any, val kind: Int) :
    OnInitializationCompleteListener {
    /**
     * The status may be null and is passed on as is in both branches.
     */
    override fun onInitializationComplete(status: InitializationStatus?) {
        when (kind) {
            // The message is built lazily inside the lambda, so the status is formatted only if
            // filteredLog evaluates it.
            0 -> {
                (target as AdvProvider).filteredLog { "GMA init completed $status" }
                AppSetupLambda(target.application, 1)(true)
            }
            else -> z7.a(target as z7, status)
        }
    } 
}
