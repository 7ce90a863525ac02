package com.veldevik.tgcom.ui.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.veldevik.tgcom.ui.common.dialog.dialogs.DialogResultData
import java.io.Serializable
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * A SystemDialog
 * Reusable class designed to handle dialog content
 */
@Suppress("RestrictedApi")
abstract class ASystemDialog : DialogFragment() {
    /**
     * Whether the dialog can be cancelled.
     */
    abstract val cancelable: Boolean

    /**
     * Also decides the layout: true gives the rounded, padded card, false a full-screen
     * background.
     */
    open val dismissOnBack: Boolean = true

    /**
     * The title dialog.
     */
    abstract val title: String?

    /**
     * The actions at the bottom of the dialog.
     */
    abstract val actions: List<SystemDialogActionBundle>

    /**
     * The result event of the dialog.
     */
    abstract val resultEvent: DialogRequestEvent?

    @Composable
    abstract fun renderContent()

    /**
     * The request that opened the dialog, kept in its arguments under "REQUEST_ARG_KEY".
     */
    @Suppress("DEPRECATION")
    inline fun <reified T : Serializable> requestData(): T? = arguments?.getSerializable("REQUEST_ARG_KEY") as? T

    /**
     * Hands the user's choice to the dialog manager, whose result flow the activity follows.
     */
    fun registerResult(data: DialogResultData) {
        context?.let { ctx ->
            val di by closestDI { ctx }
            val dialogManager: DialogManager = di.direct.instance()
            dialogManager.sendResult(
                DialogResultEvent.Value(data.requestEvent, data.action.name, Bundle().apply { putSerializable("result", data) })
            )
        }
    }

    fun dismissDialog() = dismiss()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so that the value is in place before the dialog is shown.
        setCancelable(cancelable)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = context?.run {
        ComposeView(this).apply {
            // The view has a transparent background, so only the shape drawn by SystemDialog is
            // visible.
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            setContent {
                SystemDialog(
                    title = title,
                    actions = actions,
                    rounded = dismissOnBack,
                ) {
                    renderContent()
                }
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        // Set the transparency dialog (alpha)
        dialog?.window?.apply {
            // The window background is made transparent so the rounded corners of the content are
            // not drawn over a default window frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Content behind the dialog is dimmed to 56%.
            setDimAmount(0.56f)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Only explicit dismiss() calls send the result; a cancel by back press or by touching outside
     * does not go through here.
     */
    final override fun dismiss() {
        propagateDismissResult()
        super.dismiss()
    }

    // Notifies the dialog manager that the dialog with a result event was dismissed
    private fun propagateDismissResult() {
        // Nothing is sent when there is no result event or the fragment has no context.
        resultEvent?.let { event ->
            context?.let { ctx ->
                val di by closestDI { ctx }
                val dialogManager: DialogManager = di.direct.instance()
                dialogManager.sendResult(DialogResultEvent.Dismiss(event))
            }
        }
    }
}
