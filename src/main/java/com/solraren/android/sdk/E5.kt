/*
 * Holds the three click handlers given at construction. Each static entry takes the owner and the
 * clicked view and calls exactly one handler with that view, doing nothing else.
 */
package com.solraren.android.sdk

import android.view.View

/**
 * The buttons of an SDK dialog, reached through sdk.callbacks.ViewClickForwarder: kind 0 the
 * confirm button ([b]), kind 1 the cancel button ([c]), any other the close button ([a]).
 */
class E5(
    private val onConfirm: (View) -> Unit,
    private val onCancel: (View) -> Unit,
    private val onClose: (View) -> Unit,
) {
    companion object {
        @JvmStatic
        fun a(owner: E5, view: View) = owner.onClose(view)

        @JvmStatic
        fun b(owner: E5, view: View) = owner.onConfirm(view)

        @JvmStatic
        fun c(owner: E5, view: View) = owner.onCancel(view)
    }
}
