/*
 * Defines a failure snackbar. Its show reports visible through the callback, waits on durations
 * read from the manager, reports hidden, waits again and then asks the manager to dismiss this
 * instance. Its render draws the text through FailureContent, and the companion builds an instance
 * from a string resource.
 */
package com.veldevik.tgcom.ui.common.snackbar.snackbars

import android.content.Context
import androidx.compose.runtime.Composable
import com.veldevik.tgcom.ui.common.snackbar.CustomSnackBar
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import it.obvara.tgcom.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Snackbar for a failed action, holding the message it shows; each instance is distinct, even
 * when two hold the same text.
 */
internal data class FailureSnackBar(
    val text: String,
) : CustomSnackBar {

    override fun equals(other: Any?): Boolean = this === other

    /**
     * Identity hashing stays consistent with the identity equals above.
     */
    override fun hashCode(): Int = System.identityHashCode(this)

    override suspend fun show(
        scope: CoroutineScope,
        manager: SnackBarManager,
        callback: (Boolean) -> Unit,
    ) {
        with(manager) {
            callback(true)
            // The time from callback(true) to dismiss is two transitionDuration waits plus
            // visibleDuration.
            delay(transitionDuration)
            delay(visibleDuration)
            callback(false)
            delay(transitionDuration)
            dismiss(this@FailureSnackBar)
        }
    }

    @Composable
    override fun render() {
        FailureContent(text = text)
    }

    companion object {

        fun create(context: Context): FailureSnackBar =
            FailureSnackBar(
                text = context.getString(R.string.error_read_later),
            )
    }
}
