/*
 * Shows a dismissable dialog telling the user that no browser is available, with an optional title
 * and description supplied by the caller. A caller builds a Request, and its dialog getter creates
 * the fragment with the request stored in its arguments. The lazy request property then feeds the
 * content, the title, the single help button and resultEvent.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.os.Bundle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.veldevik.tgcom.ui.common.dialog.ASystemDialog
import com.veldevik.tgcom.ui.common.dialog.DialogRequestEvent
import com.veldevik.tgcom.ui.common.dialog.SystemDialogActionBundle
import it.obvara.tgcom.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles

class NoBrowserSystemDialog : ASystemDialog() {

    data class Request(
        val title: String?,
        val description: String?
    ) : DialogRequestEvent {
        /**
         * Each access builds a new dialog instance and packs this request into its arguments under
         * REQUEST_ARG_KEY.
         */
        override val dialog: ASystemDialog get() {
            return NoBrowserSystemDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("REQUEST_ARG_KEY", this@Request)
                }
            }
        }
    }

    companion object

    /**
     * This is resolved once, on first use. When it is null, the text falls back to the default
     * string, the title is null and the button registers no result.
     */
    private val request: Request? by lazy {
        requestData<Request>()
    }

    override val dismissOnBack: Boolean = true

    override val cancelable: Boolean = true

    @Composable
    override fun renderContent() {
        Text(
            text = request?.description ?: getString(R.string.error_no_browser),
            style = TextStyles.mobileHeading4.copy(color = Colors.greyBlack, textAlign = TextAlign.Center)
        )
    }

    override val title: String? get() {
        return request?.title
    }

    override val actions: List<SystemDialogActionBundle> get() = listOf(
        SystemDialogActionBundle.PrimaryButton(
            getString(R.string.dialog_button_help),
        ) {
            // With a null request the lambda returns here, so neither the result nor dismissDialog
            // runs.
            registerResult(
                DialogResultData(
                    requestEvent = request ?: return@PrimaryButton,
                    action = DialogResultAction.CONFIRMED,
                    index = 0
                )
            )
            dismissDialog()
        }
    )

    override val resultEvent: DialogRequestEvent?
        get() = request
}
