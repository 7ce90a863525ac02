/*
 * Defines a success snackbar that runs the same timed show sequence as the failure one: report
 * visible, wait transitionDuration and visibleDuration from the manager, report hidden, wait
 * transitionDuration, then dismiss itself. Its render draws the text through SuccessContent.
 */
package com.veldevik.tgcom.ui.common.snackbar.snackbars

import androidx.compose.runtime.Composable
import com.veldevik.tgcom.ui.common.snackbar.CustomSnackBar
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal data class SuccessSnackBar(
    val text: String,
) : CustomSnackBar {

    // Each instance is distinct, even when two hold the same text.
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    override suspend fun show(
        scope: CoroutineScope,
        manager: SnackBarManager,
        callback: (Boolean) -> Unit,
    ) {
        with(manager) {
            callback(true)
            delay(transitionDuration)
            delay(visibleDuration)
            callback(false)
            delay(transitionDuration)
            dismiss(this@SuccessSnackBar)
        }
    }

    @Composable
    override fun render() {
        SuccessContent(text = text)
    }

    /**
     * The companion declares no factory, so callers pass the text to the constructor.
     */
    companion object
}
