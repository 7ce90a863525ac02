/*
 * Uses the same mode switch for the read-later open dialog: 0 reads the request from the
 * arguments, 1 sends the request to the dialog manager with an empty action and bundle and closes
 * the dialog, 2 only closes it, and any other mode returns the context.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.os.Build
import android.os.Bundle
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.ui.common.dialog.DialogResultEvent
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

class ReadLaterSystemOpenDialogLambda(
    val dialog: ReadLaterSystemOpenDialog,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        // Request stored in the dialog arguments
        0 -> dialog.arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getSerializable(
                "REQUEST_ARG_KEY",
                ReadLaterSystemOpenDialog.Request::class.java
            ) else arguments.getSerializable("REQUEST_ARG_KEY") as? ReadLaterSystemOpenDialog.Request
        }
        // Notifies the dialog manager that the list should be opened
        1 -> {
            val request = dialog.request
            if (request != null) {
                val di by closestDI { dialog.requireContext() }
                val dialogManager: DialogManager = di.direct.instance()
                // Only the request identifies this result, because the action string and the
                // bundle carry no data.
                val resultEvent = DialogResultEvent.Value(request, "", Bundle())
                dialogManager.sendResult(resultEvent)
                dialog.dismiss()
            }
            Unit
        }
        // Closes without sending any result.
        2 -> {
            dialog.dismiss()
            Unit
        }
        else -> dialog.requireContext()
    }
}
