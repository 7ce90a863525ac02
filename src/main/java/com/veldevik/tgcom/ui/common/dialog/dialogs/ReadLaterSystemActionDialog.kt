/*
 * Explains how adding to the read-later list works and lets the user confirm or back out. A
 * Request carrying an action and a service id is packed into the fragment arguments by its dialog
 * getter. The lazy request property reads that request back, and it is handed out both in the
 * confirm result and as resultEvent. The confirm button only registers a result, while the undo
 * button only dismisses the dialog.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.veldevik.tgcom.ui.common.dialog.ASystemDialog
import com.veldevik.tgcom.ui.common.dialog.DialogRequestEvent
import com.veldevik.tgcom.ui.common.dialog.SystemDialogActionBundle
import it.obvara.tgcom.R
import it.mediaset.rtiuikitnews.styles.TextStyles

class ReadLaterSystemActionDialog : ASystemDialog() {

    data class Request(
        val action: String,
        val serviceId: String,
    ) : DialogRequestEvent {
        /**
         * Each access makes a fresh dialog instance that holds this request under REQUEST_ARG_KEY.
         */
        override val dialog: ASystemDialog get() {
            return ReadLaterSystemActionDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("REQUEST_ARG_KEY", this@Request)
                }
            }
        }
    }

    /**
     * This is internal rather than private, so other code in the same module can read it, and it
     * is evaluated only once, on first access.
     */
    internal val request: Request? by lazy {
        requestData<Request>()
    }

    @Composable
    override fun renderContent() {
        // Caps the help text area at 320dp tall.
        Box(modifier = Modifier.heightIn(max = 320.dp)) {
            val newText = buildAnnotatedString {
                append(requireContext().getString(R.string.dialog_readlater_add_help))
            }

            Text(
                text = newText,
                style = TextStyles.mobileSubHeading.copy(color = Color.DarkGray)
            )
        }
    }

    /**
     * requireContext throws when the fragment is not attached, so read this only while the dialog
     * is attached.
     */
    override val title: String get() {
        return requireContext().getString(R.string.dialog_readlater_title_help)
    }

    override val actions: List<SystemDialogActionBundle> get() = listOf(
        SystemDialogActionBundle.PrimaryButton(
            getString(R.string.dialog_button_help),
        ) {
            // With no request the lambda returns before registering anything. The result omits
            // index, which leaves it at the DialogResultData default.
            registerResult(
                DialogResultData(
                    requestEvent = request ?: return@PrimaryButton,
                    action = DialogResultAction.CONFIRMED,
                )
            )
        },
        SystemDialogActionBundle.SecondaryButton(getString(R.string.dialog_button_undo)) {
            dismissDialog()
        }
    )

    override val cancelable: Boolean = true

    override val resultEvent: DialogRequestEvent?
        get() = request



}
