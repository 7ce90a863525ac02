/*
 * Shows a full-screen error page with a logo, a message and a retry button, configured by an
 * optional Request passed in the fragment arguments. Request.dialog creates the dialog and stores
 * itself under REQUEST_ARG_KEY, and the dialog reads it back lazily, falling back to string
 * resources for null texts. Pressing the button sends the request to the DialogManager as a result
 * and then dismisses the dialog.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldevik.tgcom.ui.common.dialog.ASystemDialog
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.ui.common.dialog.SystemDialogActionBundle
import com.veldevik.tgcom.ui.common.dialog.DialogRequestEvent
import com.veldevik.tgcom.ui.common.dialog.DialogResultEvent
import it.obvara.tgcom.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

class RetryLoadingErrorFullScreenSystemDialog : ASystemDialog() {

    /**
     * Read once, on first access. On Android 13 and later the type-checked getSerializable is used
     * and older versions cast, so a value of the wrong type gives null, as do missing arguments.
     */
    private val request: Request? by lazy {
        arguments?.let { buildBundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) buildBundle.getSerializable("REQUEST_ARG_KEY", Request::class.java) else buildBundle.getSerializable(
                "REQUEST_ARG_KEY"
            ) as? Request
        }
    }

    override val actions: List<SystemDialogActionBundle>
        get() = emptyList()

    /**
     * The result event is the request itself, so it is null when no arguments were set.
     */
    override val resultEvent: DialogRequestEvent? get() {
        return request
    }

    override val title: String?
        get() = null
    /**
     * This and cancelable are both false, so in this class the only call to dismiss is the one in
     * the retry button's click handler.
     */
    override val dismissOnBack: Boolean
        get() = false
    override val cancelable: Boolean
        get() = false

    @Composable
    override fun renderContent() {

        Box(
            modifier = Modifier.fillMaxSize(),
        )
        {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = R.drawable.ic_tgcom_24_new_logo),
                    contentDescription = "",
                    modifier = Modifier
                        .size(180.dp),
                    contentScale = ContentScale.Inside
                )

                // A null description falls back to the generic retry text resource.
                Text(
                    text = request?.description ?: getString(R.string.retry_text_label),
                    modifier = Modifier
                        .padding(horizontal = 36.dp)
                        .padding(bottom = 32.dp),
                    style = TextStyles.mobileHeading4.copy(
                        color = Colors.greyBlack,
                        textAlign = TextAlign.Center
                    )
                )

                val btnLabel = request?.retryButtonLabel ?: getString(R.string.retry_button_label)

                CPrimaryButton(
                    text = btnLabel,
                    selected = false,
                    onClick = {
                        kotlin.runCatching {
                            // Copies the lazy property into a local so the null check smart-casts
                            // it.
                            val request = request
                            // Without a request the click does nothing and the dialog stays open.
                            if (request != null) {
                                // Any exception in this block, such as requireContext failing
                                // after the fragment detaches, is swallowed by runCatching.
                                val di by closestDI { requireContext() }
                                val dialogManager: DialogManager = di.direct.instance()
                                val resultEvent =
                                    DialogResultEvent.Value(request, "", Bundle())
                                dialogManager.sendResult(resultEvent)
                                // Runs only after sendResult returns, so if sending throws, the
                                // dialog stays shown.
                                dismiss()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Every field is optional, and a null text selects the string-resource default.
     */
    data class Request(
        val title: String? = null,
        val description: String? = null,
        val retryButtonLabel: String? = null
    ) : DialogRequestEvent {
        /**
         * Declared with a getter, so each access creates a new dialog instance with this request
         * in its arguments.
         */
        override val dialog: ASystemDialog get() = RetryLoadingErrorFullScreenSystemDialog().apply {
            arguments = Bundle().apply {
                putSerializable("REQUEST_ARG_KEY", this@Request)
            }
        }
    }
}
