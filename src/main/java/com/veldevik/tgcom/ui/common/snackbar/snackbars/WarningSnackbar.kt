/*
 * Shows a warning snackbar that hides itself after visibleDuration and copies its text on tap.
 * show runs the lifecycle in order: it reports visible through onShowSnackbar, waits one manager
 * transition, waits for the timer to emit on dismissSignal, reports hidden, waits another
 * transition, then calls manager.dismiss. render joins title and message for display, and message
 * with errorCode for the clipboard.
 */
package com.veldevik.tgcom.ui.common.snackbar.snackbars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString

import com.veldevik.tgcom.ui.common.snackbar.CustomSnackBar
import com.veldevik.tgcom.ui.common.snackbar.SnackBarContent
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager

import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.view.utils.clearClickable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import kotlin.time.Duration

class WarningSnackbar(
    val title: String?,
    val message: String?,
    val accentColor: Color = foreground,
    val errorCode: String?,
    private val visibleDuration: Duration
) : CustomSnackBar {

    // Signals that the visible interval is over and the snackbar should hide
    private val dismissSignal = MutableSharedFlow<Unit>()

    override suspend fun show(
        scope: CoroutineScope,
        manager: SnackBarManager,
        onShowSnackbar: (Boolean) -> Unit
    ) {
        onShowSnackbar.invoke(true)
        // The timer starts only after the enter transition, so visibleDuration counts fully
        // visible time.
        delay(manager.transitionDuration)

        // hide the Snackbar once it has been visible for visibleDuration
        scope.launch(Dispatchers.Default) {
            delay(visibleDuration)
            dismissSignal.emit(Unit)
        }
        // Suspends show here until the timer coroutine emits once.
        dismissSignal.first()
        onShowSnackbar.invoke(false)

        // Waits for the exit transition to finish before the manager removes this snackbar.
        delay(manager.transitionDuration)
        manager.dismiss(this)
    }


    @Composable
    override fun render() {
        val clipboardManager = LocalClipboardManager.current
        // Null parts are dropped before joining: title "Error" with a null message shows just
        // "Error", and both null give an empty string.
        val displayedMessage by remember(title, message) {
            derivedStateOf { listOfNotNull(title, message).joinToString(separator = " ") }
        }
        // Clipboard text leaves out the title: message "Failed" with errorCode "E42" copies
        // "Failed E42".
        val copyTextState = remember(message, errorCode) {
            derivedStateOf { listOfNotNull(message, errorCode).joinToString(separator = " ") }
        }

        // tapping the snackbar copies its text to the clipboard
        val onClick = remember(clipboardManager, copyTextState, this) {
            { clipboardManager.setText(AnnotatedString(copyTextState.value)) }
        }
        SnackBarContent(
            modifier = Modifier.clearClickable(onClick),
            icon = painterResource(id = R.drawable.ic_failure),
            text = displayedMessage,
            contentColor = accentColor,
            background = Color.Black
        )

    }

    /**
     * visibleDuration is not compared, so snackbars that differ only in duration are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarningSnackbar) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (accentColor != other.accentColor) return false
        if (errorCode != other.errorCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, with a null string counting as 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + accentColor.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Default accentColor for the constructor.
         */
        private val foreground = Color(0xFF1F7629)
        private val background = Color(0xFFDEA32A)
    }
}
