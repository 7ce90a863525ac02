/*
 * Bundles the read-later action dialog's behaviours into one callable, chosen by mode: 0 reads the
 * request from the arguments, 1 sends the request's action and service id to the dialog manager
 * and closes the dialog, 2 only closes it, and any other mode returns the dialog's context.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.os.Build
import androidx.core.os.bundleOf
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.ui.common.dialog.DialogResultEvent
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

class ReadLaterSystemActionDialogLambda(
    val dialog: ReadLaterSystemActionDialog,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        // Request stored in the dialog arguments
        0 -> dialog.arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getSerializable(
                "REQUEST_ARG_KEY",
                ReadLaterSystemActionDialog.Request::class.java
            ) else arguments.getSerializable("REQUEST_ARG_KEY") as? ReadLaterSystemActionDialog.Request
        }
        // Sends the chosen action back to the dialog manager
        1 -> {
            val request = dialog.request
            // With no request nothing is sent and the dialog stays open, and the result is Unit
            // either way.
            if (request != null) {
                val di by closestDI { dialog.requireContext() }
                // Resolved from the DI container nearest the dialog's context; requireContext
                // throws if the dialog is not attached.
                val dialogManager: DialogManager = di.direct.instance()
                val resultEvent = DialogResultEvent.Value(
                    request,
                    request.action,
                    bundleOf("service_id" to request.serviceId)
                )
                dialogManager.sendResult(resultEvent)
                dialog.dismiss()
            }
            Unit
        }
        2 -> {
            dialog.dismiss()
            Unit
        }
        else -> dialog.requireContext()
    }
}
