/*
 * Shows a snapshot-save dialog on the current live activity and passes the save result to it.
 * showDialog creates the dialog and stores it, but shows it only while the activity reference
 * still resolves. setCallback stores the listener that onSnapshotSaved later invokes with a
 * success state, after which the dialog is closed. dismiss notifies the owner and clears both the
 * dialog and the callback, so a later onSnapshotSaved updates nothing.
 */
package com.solraren.android.sdk

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import com.solraren.android.R

internal class SnapshotSaveDialogController(
    val liveActivityProvider: LiveActivityProvider,
    val onDialogDismissed: () -> Unit,
) : SnapshotDialogHost {
    @set:JvmName("setCallbackValue")
    var callback: ((SnapshotDialogState) -> Unit)? = null
    var dialog: Dialog? = null

    override fun dismiss() {
        onDialogDismissed.invoke()
        dialog = null
        callback = null
    }

    override fun setCallback(callback: (SnapshotDialogState) -> Unit) {
        this.callback = callback
    }

    suspend fun showDialog() {
        val dialog = Dialog().apply {
            liveActivityProvider.activityReference.get()?.let { activity ->
                show(activity = activity, this@SnapshotSaveDialogController)
            }
        }

        this.dialog = dialog
    }

    fun onSnapshotSaved(successState: SnapshotUiState.Success) {
        val screenName = liveActivityProvider.activityReference.get()?.let { activity ->
            DisplayText.Plain(SpannableString(activity.getString(R.string.solraren_snapshot_screenname_prefix).format(successState.screenName)).apply {
                // The bold span covers the last screenName.length characters, which relies on the
                // formatted prefix text ending with the screen name. For example, a 20-character
                // result with the name "Home" bolds characters 16 to 20.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    length - successState.screenName.length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            })
        }

        callback?.invoke(
            SnapshotDialogState(
                status = DisplayText.Resource(R.string.solraren_snapshot_status_saved),
                subtitle = screenName,
                icon = StatusIcon.Drawable(R.drawable.solraren_img_snapshot_success)
            )
        )
        dialog?.close()
    }
}
