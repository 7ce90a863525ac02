/*
 * Dispose handler for the new-comment field: the current text is saved first, then focus is
 * cleared with false, and a keyboard hide is requested only when the text is not empty.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class NewCommentFieldDisposable(private val saveNewCommentText: Function1<String, Unit>,
    private val focusManager: FocusManager,
    private val requestHideKeyboard: Function0<Unit>,
    private val newCommentTextDelegate: MutableState<String>
): DisposableEffectResult {
    override fun dispose() {
        saveNewCommentText(newCommentTextDelegate.value)
        focusManager.clearFocus(false)
        newCommentTextDelegate.value.takeIf { it.isNotEmpty() }
            ?.also { requestHideKeyboard() }
    }
}
