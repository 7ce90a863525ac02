/*
 * Shows a cancelable disclaimer dialog whose title and body come from a Request. The Request
 * builds the dialog and stores itself in the fragment arguments. The dialog reads it back lazily,
 * renders the text through disclaimerContent and offers one button that dismisses it.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.veldevik.tgcom.ui.common.dialog.ASystemDialog
import com.veldevik.tgcom.ui.common.dialog.DialogRequestEvent
import com.veldevik.tgcom.ui.common.dialog.SystemDialogActionBundle

import it.obvara.tgcom.R

class DisclaimerSystemDialog : ASystemDialog() {
    /**
     * Kept as a separate Lazy so resultEvent can return the same cached object. The safe cast
     * gives null when the arguments are missing or hold another type, and then the title and text
     * fall back to empty strings.
     */
    private val requestLazy = lazy { arguments?.getSerializable(REQUEST_ARG_KEY) as? Request }
    private val request by requestLazy

    override val title: String
        get() = request?.title ?: ""

    override val cancelable: Boolean
        get() = true

    @Composable
    override fun renderContent() {
        disclaimerContent(title = AnnotatedString(request?.text ?: ""))
    }

    override val actions: List<SystemDialogActionBundle> get() = listOf(
        SystemDialogActionBundle.SecondaryButton(
            label = getString(R.string.disclaimer_dialog_cancel_action),
            onClick = { dismissDialog() }
        )
    )

    override val resultEvent: DialogRequestEvent? get() = requestLazy.value

    /** Plain strings only, so the request can be written out with the saved state. */
    data class Request(val title: String, val text: String) : DialogRequestEvent {
        /**
         * Each access builds a fresh dialog instance, and the key here must match the one read in
         * requestLazy.
         */
        override val dialog: ASystemDialog get() = DisclaimerSystemDialog().apply {
            arguments = Bundle().apply { putSerializable(REQUEST_ARG_KEY, this@Request) }
        }
    }


    companion object {
        private const val REQUEST_ARG_KEY = "REQUEST_ARG_KEY"
    }
}
