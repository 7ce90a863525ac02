/*
 * Shows the outcome of a snapshot in an alert dialog over the activity. Dialog.show builds the
 * dialog, gives its host a callback through which SnapshotDialogState updates arrive, and tells
 * the host when the dialog is dismissed. Texts are resolved against the activity only when they
 * are shown. The activity is held weakly, so updates that arrive after it is gone are dropped.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.AlertDialog
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

/** Gives the activity in front, if any. */
internal interface LiveActivityProvider {
    /**
     * A weak reference, so holding it does not keep a finished activity alive. get() may return
     * null.
     */
    val activityReference: WeakReference<Activity>
}

/** The host of the snapshot dialog: told when it is dismissed, and hands it state updates. */
internal interface SnapshotDialogHost {
    fun dismiss()
    fun setCallback(callback: (SnapshotDialogState) -> Unit)
}

/** A text shown by the dialog: given as text or as a string resource. */
internal sealed class DisplayText {
    class Plain(val text: CharSequence) : DisplayText()
    class Resource(@StringRes val id: Int) : DisplayText()

    /**
     * Resource texts need an activity to resolve, so a state can be built before one is available.
     */
    fun resolve(activity: Activity): CharSequence = when (this) {
        is Plain -> text
        is Resource -> activity.getString(id)
    }
}

/** The icon next to the dialog's status. */
internal sealed class StatusIcon {
    class Drawable(@DrawableRes val id: Int) : StatusIcon()
}

/** What the dialog shows. */
internal data class SnapshotDialogState(
    val status: DisplayText,
    val subtitle: DisplayText?,
    val icon: StatusIcon?,
)

/** The outcome of a snapshot. */
internal sealed class SnapshotUiState {
    class Success(val screenName: String) : SnapshotUiState()
    class Failure(val reason: String) : SnapshotUiState()
}

/** The snapshot dialog: shown over the activity, updated through its host's callback. */
internal class Dialog {
    /**
     * Null before show and after dismiss; update does nothing in either case.
     */
    private var alert: AlertDialog? = null
    private var activity: WeakReference<Activity>? = null

    fun show(activity: Activity, host: SnapshotDialogHost) {
        this.activity = WeakReference(activity)
        // An empty message at build time gives the dialog a message area, so subtitles set later
        // in update can appear.
        val dialog = AlertDialog.Builder(activity)
            .setMessage("")
            .setOnDismissListener { host.dismiss() }
            .create()
        // From this point on the host drives the dialog, and every state it passes goes to update.
        host.setCallback { state -> update(state) }
        alert = dialog
        dialog.show()
    }

    private fun update(state: SnapshotDialogState) {
        val activity = activity?.get() ?: return
        val dialog = alert ?: return
        dialog.setTitle(state.status.resolve(activity))
        // A null subtitle keeps the previous message instead of clearing it. Only drawable icons
        // are applied.
        state.subtitle?.let { dialog.setMessage(it.resolve(activity)) }
        (state.icon as? StatusIcon.Drawable)?.let { dialog.setIcon(it.id) }
    }

    /** Closes the dialog; its host is told through the dismiss listener. */
    fun dismiss() {
        // Dismissing fires the dismiss listener, so host.dismiss also runs from here.
        alert?.dismiss()
        alert = null
    }

    /** Closes the dialog after showing its final state. */
    fun close() {
        dismiss()
    }
}
