/*
 * Dismisses the host's dialog if it has one, then always runs the dismiss callback, in that order.
 */
package com.solraren.android.sdk

import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.DialogDismissCallback

internal class DismissAndCallbackAction(
    private val host: SnapshotSaveDialogController,
    private val onDismiss: DialogDismissCallback
) : () -> Unit {

    override fun invoke() {
        host.dialog?.dismiss()
        onDismiss()
    }
}
