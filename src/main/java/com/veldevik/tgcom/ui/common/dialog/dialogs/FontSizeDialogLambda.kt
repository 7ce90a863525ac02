/*
 * Bundles three font-size dialog behaviours into one callable, chosen by mode: 0 reads the stored
 * request from the arguments, 1 submits the current size and closes the dialog, and any other
 * value only closes it.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

import android.os.Build
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.ArticleFontSize

class FontSizeDialogLambda(
    val dialog: FontSizeSystemDialog,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        // Request stored in the dialog arguments
        0 -> dialog.arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments.getSerializable(
                "REQUEST_ARG_KEY",
                FontSizeSystemDialog.Request::class.java
            ) else arguments.getSerializable("REQUEST_ARG_KEY") as? FontSizeSystemDialog.Request
        }
        // Confirms the selected font size
        1 -> {
            // Takes the flow's value at the moment of confirmation, so changes made after this
            // call are not submitted.
            val fontSize = dialog.fontSizeFlow.value
            RTIUIKitCore.singleton().infoHelper.submitInfo("article_style_size", ArticleFontSize(fontSize))
            dialog.dismiss()
            Unit
        }
        else -> {
            dialog.dismiss()
            Unit
        }
    }
}
