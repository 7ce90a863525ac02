/*
 * Shows help on opening the read-later list, with a confirm button and an undo button. Its Request
 * is a singleton object with no data, so each call to the dialog getter puts that same object into
 * a new fragment's arguments. The lazy request property reads it back for the confirm result and
 * for resultEvent. Confirm registers a result without dismissing, and undo dismisses without a
 * result.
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

class ReadLaterSystemOpenDialog : ASystemDialog() {

    object Request : DialogRequestEvent {
       /**
        * Builds a fresh dialog on every access, whose arguments carry only the object itself under
        * REQUEST_ARG_KEY.
        */
       override val dialog: ASystemDialog get() {
            return ReadLaterSystemOpenDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("REQUEST_ARG_KEY", this@Request)
                }
            }
        }
    }

    /**
     * Computed once. If the arguments held no request it stays null, and the confirm button then
     * does nothing.
     */
    internal val request: Request? by lazy {
        requestData<Request>()
    }

    @Composable
    override fun renderContent() {
        // Limits the text block to at most 320dp in height.
        Box(modifier = Modifier.heightIn(max = 320.dp)) {
            val newText = buildAnnotatedString {
                append(requireContext().getString(R.string.dialog_readlater_list_help))
            }

            Text(
                text = newText,
                style = TextStyles.mobileSubHeading.copy(color = Color.DarkGray)
            )
        }
    }

    /**
     * Uses the same title string as the add dialog, and requireContext needs the fragment to be
     * attached.
     */
    override val title: String get() {
        return requireContext().getString(R.string.dialog_readlater_title_help)
    }

    /**
     * Because this is a getter, the button list and its lambdas are rebuilt on each read.
     */
    override val actions: List<SystemDialogActionBundle> get() = listOf(
        SystemDialogActionBundle.PrimaryButton(
            getString(R.string.dialog_button_help),
        ) {
            // Returns early when there is no request, and otherwise reports CONFIRMED with the
            // default index.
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
