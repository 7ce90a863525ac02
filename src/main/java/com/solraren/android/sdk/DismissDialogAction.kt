package com.solraren.android.sdk

internal class DismissDialogAction(private val holder: DialogHost) : () -> Unit {

    /**
     * Does nothing when the host has no dialog.
     */
    override fun invoke() {
        holder.dialog?.dismiss()
    }
}
