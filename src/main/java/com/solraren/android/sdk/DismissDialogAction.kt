/*
 * Dismisses the host controller's dialog when invoked, and does nothing if it is null.
 */
package com.solraren.android.sdk

internal class DismissDialogAction(private val host: SnapshotSaveDialogController) : () -> Unit {

    override fun invoke() {
        host.dialog?.dismiss()
    }
}
